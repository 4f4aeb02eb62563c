/*
 * Rebuilds AddressItem objects from a Parcel through the public Parcel constructor and allocates
 * AddressItem arrays for Parcelable.Creator.
 */
package uk.co.bririlia.android.location;

import android.os.Parcel;
import android.os.Parcelable;

final class AddressItemCreator
        implements Parcelable.Creator
{
    AddressItemCreator(){
    }

    public Object createFromParcel(Parcel source){
        return new AddressItem(source);
    }
    public Object[] newArray(int size){
        return new AddressItem[size];
    }
}
