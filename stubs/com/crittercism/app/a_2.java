// Stand-in for the crash reporting library's init call: crash reporting is not rebuilt, so it does nothing.
package com.crittercism.app;

import android.content.Context;

public final class a_2 {
	public static void a(Context context, String appId) {
	}
}
