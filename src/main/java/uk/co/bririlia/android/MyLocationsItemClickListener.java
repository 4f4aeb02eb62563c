/*
 * Returns the tapped saved location to the activity that started this screen, then closes it.
 */
package uk.co.bririlia.android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import uk.co.bririlia.android.models.Address;

final class MyLocationsItemClickListener implements AdapterView.OnItemClickListener {

    private final MyLocationsActivity activity;

    MyLocationsItemClickListener(MyLocationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent i = new Intent();
        // The position must index activity.locations, and the item must be an Address.
        i.putExtra("EXTRAS_STRING_VALUE", ((Address) activity.locations.get(position)).toString());
        // activity.index is passed back unchanged alongside the location string.
        i.putExtra("EXTRAS_INDEX", activity.index);
        // setResult comes before finish so RESULT_OK and the extras reach the caller.
        activity.setResult(Activity.RESULT_OK, i);
        activity.finish();
    }

}
