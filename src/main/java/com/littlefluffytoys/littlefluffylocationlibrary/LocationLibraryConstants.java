/*
 * Holds API-level flags and builds the periodic location broadcast action from
 * LocationLibrary.broadcastPrefix.
 */
package com.littlefluffytoys.littlefluffylocationlibrary;

public final class LocationLibraryConstants
{

	/**
	 * Each flag is fixed once, at class load, from the running API level.
	 */
	protected static boolean SUPPORTS_FROYO = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO;
	protected static boolean SUPPORTS_GINGERBREAD = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD;
	protected static boolean SUPPORTS_JELLYBEAN_MR1 = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1;

	public static String getLocationChangedPeriodicBroadcastAction() {
		// The prefix is read on every call, so the action follows any later change to
		// broadcastPrefix; a prefix p gives p.littlefluffylocationlibrary.LOCATION_CHANGED.
		return LocationLibrary.broadcastPrefix + ".littlefluffylocationlibrary.LOCATION_CHANGED";
	}
	
}
