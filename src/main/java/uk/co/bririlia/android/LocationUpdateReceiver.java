/*
 * Copies each fix broadcast by littlefluffylocationlibrary into the activity's shared
 * lastLocation, which the location click listener also reads.
 */
package uk.co.bririlia.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.littlefluffytoys.littlefluffylocationlibrary.LocationInfo;

/**
 * Rebuilds lastLocation from each location broadcast, then shows it on the map if the first fix
 * was awaited.
 */
final class LocationUpdateReceiver extends BroadcastReceiver {
    private final LocateMeActivity activity;

    LocationUpdateReceiver(LocateMeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onReceive(Context c, Intent i) {
        LocationInfo locationInfo = (LocationInfo) i
                .getSerializableExtra("com.littlefluffytoys.littlefluffylocationlibrary.LocationInfo");

        activity.lastLocation = new Location("");
        activity.lastLocation.setAccuracy(locationInfo.lastAccuracy);
        activity.lastLocation
                .setLatitude(locationInfo.lastLat);
        activity.lastLocation
                .setLongitude(locationInfo.lastLong);
        // The library gives seconds and setTime expects milliseconds; the 1000L factor keeps the
        // product in long arithmetic, so 120 seconds becomes 120000 ms.
        activity.lastLocation.setTime(locationInfo
                .getTimestampInSeconds() * 1000L);
        if (activity.awaitingFirstFix) {
            activity.showLocation(activity.lastLocation);
        }
        // onLocationUpdated runs after showLocation, on every broadcast, whether or not a first
        // fix was awaited.
        activity.onLocationUpdated();
    }
}
