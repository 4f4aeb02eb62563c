package com.bridatro.components.menu;

import android.os.Parcel;

import com.bridatro.data.core.Container;
import com.bridatro.data.core.Model;
import com.bridatro.data.core.Store;
import com.bridatro.data.property.Property;

/**
 * A Menu is the top-level (or highest) element within a tree of Menu elements : Menu (of type), Menu Section, and Menu Item
 * 
 */

public class BaseMenu extends Model
{
	private Store store = new Store();
	private Property name = new Property();
	private Property rowCount = new Property();
    private Property columnCount = new Property();
    private Property resortable = new Property();
    private Property renderType = new Property();

	public BaseMenu()
	{
		super();

	}

	/**
	 * Read order must match writeToParcel: name, rowCount, columnCount, resortable, renderType.
	 * The store is not parcelled, so a rebuilt menu keeps the fresh Store from its field
	 * initializer.
	 */
	protected BaseMenu(Parcel p)
	{
		this();
        name.setValue(p.readString());
        rowCount.setValue(p.readInt());
        columnCount.setValue(p.readInt());
        resortable.setValue((p.readInt() == 1));
        renderType.setValue(p.readString());
	}

	@Override
	public final String toDebugString()
	{
		String msg = "";
		msg += "name: " + (String)name.getValue() + "\n";
        msg += "rowCount: " + rowCount.getValue() + "\n";
        msg += "columnCount: " + columnCount.getValue() + "\n";
        msg += "resortable: " + resortable.getValue() + "\n";
        msg += "renderType: " + getRenderType() + "\n";

		return msg;
	}

	public final void setRowCount(int rc)
	{
		rowCount.setValue(rc);
	}

	/**
	 * Accepts any Container but casts it to Store, so any other Container type throws
	 * ClassCastException.
	 */
	public final void setStore(Container s)
	{
		store = (Store) s;
	}

	public final void setName(String value)
	{
		name.setValue(value);
	}

	public final void setResortable(boolean bln)
	{
		resortable.setValue(bln);
	}
	/**
	 * 'rowCount' is the number of rows used when rendering a grid view for this menu
	 * 
	 * @return integer row count
	 */
	public final int getRowCount() { return (Integer)rowCount.getValue(); }

	public final void setColumnCount(int cc)
	{
		columnCount.setValue(cc);
	}

	public final void setRenderType(String value)
	{
		renderType.setValue(value);
	}
	/**
	 * 'columnCount' is the number of columns used when rendering a grid view for this menu
	 * 
	 * @return integer column count
	 */
	public final int getColumnCount() { return (Integer)columnCount.getValue(); };

	/**
	 * 'isResortable - whether or not the items in this menu can be sorted by the users
	 * 
	 * @return boolean
	 */
	public final boolean isResortable() { return (Boolean)resortable.getValue(); }

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * 'renderType' is the type of menu. This is used to find a renderer for the menu. Its type is a String, but it should be interpreted as an ENUM
	 * 
	 * @return String representing menu type, like “grid”
	 */
	public final String getRenderType() { return (String)renderType.getValue(); }
	/**
	 * 'store' is the first level of composite for the Menu. stores only Menu Sections
	 * 
	 * @return (Store) the 'store' of Menu Sections within the menu
	 */
	public final Store getStore() { return store; }

	@Override
	public void writeToParcel(Parcel p, int parcelableFlags)
	{
		p.writeString((String)name.getValue());
        // Unset row and column counts are written as 0, so they read back as 0 rather than null.
        p.writeInt((rowCount.getValue() == null) ? 0 : (Integer)rowCount.getValue());
        p.writeInt((columnCount.getValue() == null) ? 0 : (Integer)columnCount.getValue());
        // resortable has no such default. It must be set before writing, or the Boolean unboxing
        // throws.
        p.writeInt(((Boolean)resortable.getValue()) ? 1 : 0 );
        p.writeString((String)renderType.getValue());
	}

}
