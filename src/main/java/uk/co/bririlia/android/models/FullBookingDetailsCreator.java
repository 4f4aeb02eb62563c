/*
 * Rebuilds a FullBookingDetails from a Parcel through its Parcel constructor and makes typed
 * FullBookingDetails arrays.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

final class FullBookingDetailsCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        return new FullBookingDetails(in);
    }
    
    @Override
    public final Object[] newArray(int size)
    {
        return new FullBookingDetails[size];
    }
}
