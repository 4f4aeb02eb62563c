package com.bridatro.components.menu;

import android.os.Parcel;

import com.bridatro.data.core.Model;
import com.bridatro.data.property.Property;

/**
 * Leaf of the menu tree. Its fields are parcelled in the order name, caption, imageName,
 * deletable, action.
 */
public class BaseMenuItem extends Model
{
	private Property name = new Property();
	private Property caption = new Property();
	private Property imageName = new Property();
	private Property deletable = new Property();
	private Property action = new Property();

	public BaseMenuItem()
	{
		super();

	}

	/**
	 * Must read exactly in writeToParcel's order. Subclasses append their own fields after these,
	 * as RemovableMenuItem does with its removable flag.
	 */
	protected BaseMenuItem(Parcel p)
	{
		this();
		name.setValue(p.readString());
        caption.setValue(p.readString());
        imageName.setValue(p.readString());
        // deletable is stored as an int, where only 1 reads back as true.
        deletable.setValue((p.readInt() == 1));
        action.setValue(p.readString());
	}

	@Override
	public final String toDebugString()
	{
		String msg = "";
		msg += "name: " + getName() + "\n";
        msg += "caption: " + getCaption() + "\n";
        msg += "imageName: " + getImageName() + "\n";
        msg += "deletable: " + isDeletable() + "\n";
        msg += "action: " + getAction() + "\n";
	    return msg;
	}
	/**
	 * 'name' identifies this item; it is also used to look up the title shown for it.
	 * 
	 * @param value (String)
	 */
	public final void setName(String value) { name.setValue(value); }

	/**
	 * 'deletable' - whether or not this item can be removed
	 * 
	 * @param value (boolean)
	 */
	public final void setDeletable(boolean value) { deletable.setValue(value); }

	/**
	 * 'name' identifies this item; it is also used to look up the title shown for it.
	 * 
	 * @return (String) 'name'
	 */
	public final String getName() { return (String)name.getValue(); }

	/**
	 * 'setCaption(...)' sets a caption for this item. A caption is not required for every item.
	 * 
	 * @param value (String) the new caption
	 */
	public final void setCaption(String value) { caption.setValue(value); }

	/**
	 * 'caption' is an optional text element shown with the item.
	 * 
	 * @return (String) 'caption'
	 */
	public final String getCaption() { return (String)caption.getValue(); }

	/**
	 * 'imageName' is the name of the drawable resource used as this item's image
	 * 
	 * @param value (String) the resource name for this menu element icon
	 */
	public final void setImageName(String value) { imageName.setValue(value); }

	/**
	 * 'imageName' is the name of the drawable resource used as this item's image
	 * 
	 * @return (String) 'imageName'
	 */
	public final String getImageName() { return (String)imageName.getValue(); }

	/**
	 * 'action' is the action string associated with this item; it is set as the tag of the item's views.
	 * 
	 * @param value (String)
	 */
	public final void setAction(String value) { action.setValue(value); }

	/**
	 * No file descriptors are written, so the content flags are 0.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * 'isDeletable - whether or not this item can be removed
	 * 
	 * @return boolean
	 */
	public final boolean isDeletable() { return (Boolean)deletable.getValue(); }

	/**
	 * 'getAction(...)' returns the 'action' value from this item
	 * 
	 * @return (String) the action associated with this menu element
	 */
	public final String getAction() { return (String)action.getValue(); }

	@Override
	public void writeToParcel(Parcel p, int parcelableFlags)
	{
		p.writeString((String)name.getValue());
        p.writeString((String)caption.getValue());
        p.writeString((String)imageName.getValue());
        // deletable must be set before parcelling, because unboxing a null Boolean throws.
        p.writeInt(((Boolean)deletable.getValue()) ? 1 : 0 );
        p.writeString((String)action.getValue());
	}
}
