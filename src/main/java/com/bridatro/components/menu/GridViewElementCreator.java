/*
 * Rebuilds GridViewElement objects from a Parcel and allocates typed arrays of them for Android
 * parceling.
 */
package com.bridatro.components.menu;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Grid View Element Creator.
 */
final class GridViewElementCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel p) {
		return new GridViewElement(p);
	}

	public final Object[] newArray(int size) {
		return new GridViewElement[size];
	}
}
