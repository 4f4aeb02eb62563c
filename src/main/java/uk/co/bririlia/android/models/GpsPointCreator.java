/*
 * Rebuilds a GpsPoint from a Parcel through its Parcel constructor and makes typed GpsPoint
 * arrays.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

final class GpsPointCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        return new GpsPoint(in);
    }
    
    @Override
    public final Object[] newArray(int size)
    {
        return new GpsPoint[size];
    }
}
