/*
 * Rebuilds MenuItem objects from a Parcel and allocates MenuItem arrays for Android parceling.
 */
package com.bridatro.components.menu;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Menu Item Creator.
 */
final class MenuItemCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel p) {
		return new MenuItem(p);
	}

	public final Object[] newArray(int size) {
		return new MenuItem[size];
	}
}
