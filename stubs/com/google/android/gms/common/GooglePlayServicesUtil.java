// Stand-in for the Play services availability check: the map stand-in needs no Play services, so they are always usable (0).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {
	public static int isGooglePlayServicesAvailable(Context context) {
		return 0;
	}

	public static Dialog getErrorDialog(int code, Activity activity) {
		return new AlertDialog.Builder(activity).setMessage("Google Play services error " + code).setPositiveButton(android.R.string.ok, null).create();
	}
}
