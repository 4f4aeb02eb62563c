// Stand-in for the camera update factory: an update that moves the camera to a point.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class b {
	public static a a(LatLng target) {
		return new a(target);
	}
}
