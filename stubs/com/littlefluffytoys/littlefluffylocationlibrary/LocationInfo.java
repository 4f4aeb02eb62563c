// Stand-in for the location library's LocationInfo: the last fix the library kept (lastLat, lastLong,
// lastAccuracy, getTimestampInSeconds() its time in seconds).
package com.littlefluffytoys.littlefluffylocationlibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import java.io.Serializable;

public final class LocationInfo implements Serializable {
	private static final String STORE = "littlefluffylocationlibrary";
	public final double lastLat;
	public final double lastLong;
	public final float lastAccuracy;
	private final long seconds;
	private final boolean known;

	public LocationInfo(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
		known = prefs.contains("time");
		seconds = prefs.getLong("time", 0);
		lastLat = Double.longBitsToDouble(prefs.getLong("latitude", 0));
		lastLong = Double.longBitsToDouble(prefs.getLong("longitude", 0));
		lastAccuracy = prefs.getFloat("accuracy", 0);
	}

	static void keep(Context context, Location location) {
		context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().putLong("time", location.getTime() / 1000)
				.putLong("latitude", Double.doubleToLongBits(location.getLatitude()))
				.putLong("longitude", Double.doubleToLongBits(location.getLongitude()))
				.putFloat("accuracy", location.getAccuracy()).commit();
	}

	public boolean anyLocationDataReceived() {
		return known;
	}

	public long getTimestampInSeconds() {
		return seconds;
	}
}
