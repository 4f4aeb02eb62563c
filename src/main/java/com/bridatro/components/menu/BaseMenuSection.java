package com.bridatro.components.menu;

import android.os.Parcel;

import com.bridatro.data.core.Container;
import com.bridatro.data.core.Model;
import com.bridatro.data.core.Store;
import com.bridatro.data.property.Property;

/**
 * A MenuSection groups one or more MenuItems together as a single unit, so the section 
 * has a name and the elements.
 * 
 */

public class BaseMenuSection extends Model
{
	private Store store = new Store();
	private Property name = new Property();

	public BaseMenuSection()
	{
		super();

	}

	/**
	 * Only the name is parcelled. The items store is not, so a rebuilt section starts with its own
	 * fresh Store.
	 */
	protected BaseMenuSection(Parcel p)
	{
		this();
		name.setValue(p.readString());
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public final String toDebugString()
	{
		String msg = "";
		msg += "name: " + getName() + "\n";
		return msg;
	}

	/**
	 * 'setStore(...) - the store for this section
	 * 
	 * @param c (Store)
	 */
	public final void setStore(Container c) { this.store = (Store) c; }

	/**
	 * 'setName(...) - the name for this section
	 * 
	 * @param value (String)
	 */
	public final void setName(String value) { this.name.setValue(value); }

	/**
	 * 'name' is the name of the section, used to look up the title shown for the section. An empty name shows no title.
	 * 
	 * @return (String) the name of this menu section
	 */
	public final String getName() { return (( String)name.getValue()); }

	/**
	 * 'store' is the second level of composite for the Layout. stores only (Menu) Items
	 * 
	 * @return (Store) the 'store' of Menu Items
	 */
	public final Store getStore() { return store; }

	/**
	 * Writes just the name, matching the Parcel constructor. Items in the store are left out.
	 */
	@Override
	public void writeToParcel(Parcel p, int parcelableFlags)
	{
		p.writeString((String)name.getValue());
	}
}
