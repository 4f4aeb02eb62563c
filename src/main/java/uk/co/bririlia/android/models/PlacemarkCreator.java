/*
 * Rebuilds a Placemark from a Parcel through its Parcel constructor and makes typed Placemark
 * arrays.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

final class PlacemarkCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        return new Placemark(in);
    }
    
    @Override
    public final Object[] newArray(int size)
    {
        return new Placemark[size];
    }
}
