/*
 * Shows the activity's most recent known location when clicked.
 */
package uk.co.bririlia.android;

import android.location.Location;
import android.view.View;

final class LocateMeLocationClickListener implements View.OnClickListener {
    private final LocateMeActivity activity;

    LocateMeLocationClickListener(LocateMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // only launch if we already have an initial location
        Location loc = activity.lastLocation;

        // lastLocation is filled by LocationUpdateReceiver; while it is null the click is ignored.
        if (loc != null) {
            activity.showLocation(loc);
        }
    }
}
