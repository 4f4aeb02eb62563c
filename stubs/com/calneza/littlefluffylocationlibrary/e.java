// Stand-in for the location library's entry class, working over Android's LocationManager: initialised with the
// broadcast prefix that f.a() builds its action from; forcing an update takes the last known fix, or else asks the
// best provider for one, keeps it (read back by d) and broadcasts f.a() with it.
package com.calneza.littlefluffylocationlibrary;

import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

public final class e {
	public static String c;

	/** The library's debug output switch: the stand-in has no debug output. */
	public static void c() {
	}

	public static void a(Context context, String prefix) {
		c = prefix;
	}

	public static void b(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		String provider = manager.getBestProvider(new Criteria(), true);
		Location location = provider == null ? null : manager.getLastKnownLocation(provider);
		if (location != null)
			broadcast(context, location);
		else if (provider != null)
			manager.requestSingleUpdate(provider, fix -> broadcast(context, fix), Looper.getMainLooper());
	}

	private static void broadcast(Context context, Location location) {
		d.keep(context, location);
		Intent intent = new Intent(f.a()).setPackage(context.getPackageName());
		context.sendBroadcast(intent.putExtra("com.calneza.littlefluffylocationlibrary.LocationInfo", new d(context)));
	}
}
