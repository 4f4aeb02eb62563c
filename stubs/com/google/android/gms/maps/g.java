// Stand-in for the maps initialiser: the map stand-in needs no setup.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.e;

public final class g {
	public static void a(Context context) throws e {
	}
}
