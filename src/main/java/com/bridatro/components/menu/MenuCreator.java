/*
 * Rebuilds Menu objects from a Parcel and allocates Menu arrays for Android parceling.
 */
package com.bridatro.components.menu;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Menu Creator.
 */
final class MenuCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel p) {
		return new Menu(p);
	}

	public final Object[] newArray(int size) {
		return new Menu[size];
	}
}
