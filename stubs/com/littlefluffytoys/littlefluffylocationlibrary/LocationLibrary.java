// Stand-in for the location library's entry class, working over Android's LocationManager: initialised with the
// broadcast prefix that LocationLibraryConstants.getLocationChangedPeriodicBroadcastAction() builds its action
// from; forcing an update takes the last known fix, or else asks the best provider for one, keeps it (read back by
// LocationInfo) and broadcasts that action with it.
package com.littlefluffytoys.littlefluffylocationlibrary;

import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

public final class LocationLibrary {
	public static String broadcastPrefix;

	/** The library's debug output switch: the stand-in has no debug output. */
	public static void showDebugOutput() {
	}

	public static void initialiseLibrary(Context context, String prefix) {
		// Keeps only the prefix: the real library also schedules periodic location updates, while
		// here a broadcast comes only from forceLocationUpdate.
		broadcastPrefix = prefix;
	}

	public static void forceLocationUpdate(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		String provider = manager.getBestProvider(new Criteria(), true);
		Location location = provider == null ? null : manager.getLastKnownLocation(provider);
		if (location != null)
			broadcast(context, location);
		else if (provider != null)
			manager.requestSingleUpdate(provider, fix -> broadcast(context, fix), Looper.getMainLooper());
	}

	private static void broadcast(Context context, Location location) {
		LocationInfo.keep(context, location);
		Intent intent = new Intent(LocationLibraryConstants.getLocationChangedPeriodicBroadcastAction()).setPackage(context.getPackageName());
		context.sendBroadcast(intent.putExtra("com.littlefluffytoys.littlefluffylocationlibrary.LocationInfo", new LocationInfo(context)));
	}
}
