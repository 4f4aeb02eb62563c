package com.calneza.littlefluffylocationlibrary;

public final class f
{

	/**
	 * Each flag is fixed once, at class load, from the running API level.
	 */
	protected static boolean a = android.os.Build.VERSION.SDK_INT >= 8;
	protected static boolean b = android.os.Build.VERSION.SDK_INT >= 9;
	protected static boolean c = android.os.Build.VERSION.SDK_INT >= 17;

	public static String a() {
		return e.c + ".littlefluffylocationlibrary.LOCATION_CHANGED";
	}
	
}
