// Stand-in for the old maps library's MapActivity: a plain Activity, no map renderer.
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {
	protected abstract boolean isRouteDisplayed();
}
