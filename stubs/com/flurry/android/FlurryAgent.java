// Stand-in for the analytics library: analytics are not rebuilt, so its calls do nothing.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onPageView() {
	}

	public static void onEndSession(Context context) {
	}
}
