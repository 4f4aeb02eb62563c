/*
 * Concrete BaseMenu that adds a Parcelable CREATOR so menus can be read from parcels.
 */
package com.bridatro.components.menu;

import android.os.Parcel;
import android.os.Parcelable;

public class Menu extends BaseMenu
{
	public Menu() { }

	public Menu(Parcel p) { super(p); }

	public static final Parcelable.Creator CREATOR = new MenuCreator();
}
