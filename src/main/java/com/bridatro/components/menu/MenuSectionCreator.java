/*
 * Rebuilds MenuSection objects from a Parcel and allocates MenuSection arrays for Android
 * parceling.
 */
package com.bridatro.components.menu;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Menu Section Creator.
 */
final class MenuSectionCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel p) {
		return new MenuSection(p);
	}

	public final Object[] newArray(int size) {
		return new MenuSection[size];
	}
}
