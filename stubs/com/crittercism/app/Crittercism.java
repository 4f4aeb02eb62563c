// Stand-in for the crash reporting library's init call: crash reporting is not rebuilt, so it does nothing.
package com.crittercism.app;

import android.content.Context;

public final class Crittercism {
	public static void initialize(Context context, String appId) {
	}
}
