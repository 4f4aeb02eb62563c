/*
 * A menu section that can be built empty or from a Parcel, with CREATOR handing parceling to
 * MenuSectionCreator.
 */
package com.bridatro.components.menu;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Menu Section.
 */
public class MenuSection extends BaseMenuSection {

	public MenuSection() {
	}

	public MenuSection(Parcel source) {
		super(source);
	}

	public static final Parcelable.Creator CREATOR = new MenuSectionCreator();
	
}
