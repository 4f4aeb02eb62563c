// Stand-in for the map: draws nothing (the renderer is not rebuilt), keeps and reports the camera position it is given.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {
	private CameraPosition position = new CameraPosition(new LatLng(0, 0));
	private final UiSettings settings = new UiSettings();

	public void moveCamera(CameraUpdate update) {
		position = new CameraPosition(update.target);
	}

	public CameraPosition getCameraPosition() {
		return position;
	}

	public UiSettings getUiSettings() {
		return settings;
	}

	/** Shows the device's location: no location dot is drawn on the stand-in. */
	public void setMyLocationEnabled(boolean enabled) {
	}

	/** The map's UI settings (controls and gestures): nothing to switch on the stand-in. */
	public static final class UiSettings {
		public void a() {
		}

		public void b() {
		}
	}
}
