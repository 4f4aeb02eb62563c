// Stand-in for the maps LatLng: a geographic point (b latitude, c longitude), equal by value.
package com.google.android.gms.maps.model;

public final class LatLng {
	public final double b;
	public final double c;

	public LatLng(double latitude, double longitude) {
		b = latitude;
		c = longitude;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof LatLng && ((LatLng) o).b == b && ((LatLng) o).c == c;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(b) * 31 + Double.hashCode(c);
	}
}
