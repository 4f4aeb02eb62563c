/*
 * Rebuilds a BookingResponse from a Parcel through its Parcel constructor and makes typed
 * BookingResponse arrays.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

final class BookingResponseCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        return new BookingResponse(in);
    }
    
    @Override
    public final Object[] newArray(int size)
    {
        return new BookingResponse[size];
    }
}
