/*
 * Concrete BaseMenuItem exposing a Parcelable CREATOR so items can be read from parcels.
 */
package com.bridatro.components.menu;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuItem extends BaseMenuItem
{
	public MenuItem() { }

	public MenuItem(Parcel p) { super(p); }

	public static final Parcelable.Creator CREATOR = new MenuItemCreator();
}
