/*
 * Rebuilds a BookingRequest from a Parcel through its Parcel constructor and makes typed
 * BookingRequest arrays.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

final class BookingRequestCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        return new BookingRequest(in);
    }
    
    @Override
    public final Object[] newArray(int size)
    {
        return new BookingRequest[size];
    }
}
