/*
 * Dialog button handler that opens the system location source settings screen without finishing
 * the current activity.
 */
package uk.co.bririlia.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class LocationSettingsListener implements DialogInterface.OnClickListener {
    private final LocateMeActivity activity;

    LocationSettingsListener(LocateMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent settingsIntent = new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS);

        activity.startActivity(settingsIntent);
    }
}
