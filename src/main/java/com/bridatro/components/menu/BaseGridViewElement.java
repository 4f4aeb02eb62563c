/*
 * Keeps a grid element's name, two image names, target, target title and deletable flag as
 * Property values and carries them through an Android Parcel. The Parcel constructor reads the
 * fields back in exactly the order writeToParcel writes them: five strings, then deletable as an
 * int.
 */
package com.bridatro.components.menu;

import android.os.Parcel;

import com.bridatro.data.core.Model;
import com.bridatro.data.property.Property;

public class BaseGridViewElement extends Model
{
	private Property name = new Property();
	private Property iphoneImage = new Property();
	private Property ipadImage = new Property();
	private Property target = new Property();
	private Property targetTitle = new Property();
	private Property deletable = new Property();

	public BaseGridViewElement()
	{
		super();

	}

	protected BaseGridViewElement(Parcel p)
	{
		this();
		name.setValue(p.readString());
        iphoneImage.setValue(p.readString());
        ipadImage.setValue(p.readString());
        target.setValue(p.readString());
        targetTitle.setValue(p.readString());
        // Only the int 1 reads back as true; any other value gives false.
        deletable.setValue((p.readInt() == 1));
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
		msg += "name: " + (String)name.getValue() + "\n";
        msg += "iphoneImage: " + (String)iphoneImage.getValue() + "\n";
        msg += "ipadImage: " + (String)ipadImage.getValue() + "\n";
        msg += "target: " + (String)target.getValue() + "\n";
        msg += "targetTitle: " + (String)targetTitle.getValue() + "\n";
        // deletable is unboxed here, so it must already hold a Boolean.
        msg += "deletable: " + ((Boolean)deletable.getValue()).booleanValue() + "\n";

		return msg;
	}

	@Override
	public void writeToParcel(Parcel p, int parcelableFlags)
	{
		p.writeString((String)name.getValue());
        p.writeString((String)iphoneImage.getValue());
        p.writeString((String)ipadImage.getValue());
        p.writeString((String)target.getValue());
        p.writeString((String)targetTitle.getValue());
        // Field order must match the Parcel constructor; moving one write shifts every value read
        // after it.
        p.writeInt(((Boolean)deletable.getValue()) ? 1 : 0 );
	}

}
