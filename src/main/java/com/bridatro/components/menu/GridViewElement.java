/*
 * Parcelable grid menu element that adds nothing to BaseGridViewElement but its own CREATOR, so a
 * Parcel rebuilds this exact class.
 */
package com.bridatro.components.menu;

import android.os.Parcel;
import android.os.Parcelable;

public class GridViewElement extends BaseGridViewElement
{
	public GridViewElement(Parcel p) { super(p); }

	/**
	 * Parcel looks up this static CREATOR field to rebuild GridViewElement instances.
	 */
	public static final Parcelable.Creator CREATOR = new GridViewElementCreator();
}
