// Stand-in for the maps initialiser: the map stand-in needs no setup.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

public final class MapsInitializer {
	public static void initialize(Context context) throws GooglePlayServicesNotAvailableException {
	}
}
