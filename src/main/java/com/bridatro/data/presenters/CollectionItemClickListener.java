package com.bridatro.data.presenters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bridatro.data.core.Model;

/**
 * Picks the object from a collection list.
 */
final class CollectionItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The listener reads the field and the selectable flag from this activity.
     */
    final PresenterCollectionActivity activity;

    CollectionItemClickListener(PresenterCollectionActivity activity) {
        this.activity = activity;
    }

    /**
     * The adapter item at the position must be a Model.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // With selectable false, clicks are ignored and the activity stays open.
        if (activity.selectable) {

            // Start intent with reference to selected model and field
            Intent resultExtras = new Intent();

            // Put the field in the intent.
            resultExtras.putExtra("data_field", activity.field);

            // Get the model
            Model selectedModel = (Model) adapterView.getAdapter().getItem(position);

            // Put selected model in field..
            resultExtras.putExtra("data_selected_model", selectedModel);

            // Set the result
            activity.setResult(Activity.RESULT_OK, resultExtras);

            // Finish the activity.
            activity.finish();
        }
    }

}
