/*
 * Returns the tapped string from activity.items to the caller as EXTRAS_STRING_VALUE and closes
 * the picker.
 */
package uk.co.bririlia.android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class PickerItemClickListener implements AdapterView.OnItemClickListener {

    private final PickerActivity activity;

    PickerItemClickListener(PickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent i = new Intent();
        // The cast requires the entry at this position to be a String.
        i.putExtra("EXTRAS_STRING_VALUE",
                (String) activity.items.get(position));
        activity.setResult(Activity.RESULT_OK, i);
        activity.finish();
    }
}
