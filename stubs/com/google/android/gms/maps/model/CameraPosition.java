// Stand-in for the maps CameraPosition: the camera target.
package com.google.android.gms.maps.model;

public final class CameraPosition {
	public final LatLng target;

	public CameraPosition(LatLng target) {
		this.target = target;
	}
}
