// Stand-in for the location library's LocationInfo: the last fix the library kept (c latitude, d longitude,
// e accuracy, b() its time in seconds).
package com.calneza.littlefluffylocationlibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import java.io.Serializable;

public final class d implements Serializable {
	private static final String STORE = "littlefluffylocationlibrary";
	public final double c;
	public final double d;
	public final float e;
	private final long seconds;
	private final boolean known;

	public d(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
		known = prefs.contains("time");
		seconds = prefs.getLong("time", 0);
		c = Double.longBitsToDouble(prefs.getLong("latitude", 0));
		d = Double.longBitsToDouble(prefs.getLong("longitude", 0));
		e = prefs.getFloat("accuracy", 0);
	}

	static void keep(Context context, Location location) {
		context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().putLong("time", location.getTime() / 1000)
				.putLong("latitude", Double.doubleToLongBits(location.getLatitude()))
				.putLong("longitude", Double.doubleToLongBits(location.getLongitude()))
				.putFloat("accuracy", location.getAccuracy()).commit();
	}

	public boolean a() {
		return known;
	}

	public long b() {
		return seconds;
	}
}
