package uk.co.bririlia.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.calneza.littlefluffylocationlibrary.LocationInfo;

/**
 * Rebuilds currentLocation from each location broadcast, then launches the journey screen if that
 * was requested.
 */
final class LocationUpdateReceiver extends BroadcastReceiver {
    private final LocateMeActivity activity;

    LocationUpdateReceiver(LocateMeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onReceive(Context c, Intent i) {
        LocationInfo locationInfo = (LocationInfo) i
                .getSerializableExtra("com.calneza.littlefluffylocationlibrary.LocationInfo");

        // A new Location is created on every update, so earlier references keep their old values.
        activity.currentLocation = new Location("");
        activity.currentLocation.setAccuracy(locationInfo.e);
        activity.currentLocation
                .setLatitude(locationInfo.c);
        activity.currentLocation
                .setLongitude(locationInfo.d);
        // setTime takes milliseconds. The long literal keeps the product from overflowing int; for
        // example, 3000000 gives 3000000000.
        activity.currentLocation.setTime(locationInfo
                .b() * 1000L);
        if (activity.launchOnLocation) {
            activity.launchJourneyDetails(activity.currentLocation);
        }
        activity.onLocationUpdated();
    }
}
