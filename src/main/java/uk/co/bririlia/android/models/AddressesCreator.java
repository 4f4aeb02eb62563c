/*
 * Rebuilds Addresses from a Parcel through its Parcel constructor and makes typed arrays for
 * Parcelable.Creator.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AddressesCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        return new Addresses(in);
    }
    
    @Override
    public final Object[] newArray(int size)
    {
        return new Addresses[size];
    }
}
