/*
 * Rebuilds MenuHandler.RemovableMenuItem objects from a Parcel and allocates arrays of them for
 * Android parceling.
 */
package com.bridatro.components.menu;

import android.os.Parcel;
import android.os.Parcelable;

final class RemovableMenuItemCreator implements Parcelable.Creator {
	public final Object createFromParcel(Parcel p) {
		return new MenuHandler.RemovableMenuItem(p);
	}

	public final Object[] newArray(int size) {
		return new MenuHandler.RemovableMenuItem[size];
	}
}
