// Stand-in for the maps CameraPosition: the camera target b.
package com.google.android.gms.maps.model;

public final class CameraPosition {
	public final LatLng b;

	public CameraPosition(LatLng target) {
		b = target;
	}
}
