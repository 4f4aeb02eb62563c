/*
 * Rebuilds Ratings from a Parcel through its Parcel constructor and makes typed Ratings arrays.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

final class RatingsCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        return new Ratings(in);
    }
    
    @Override
    public final Object[] newArray(int size)
    {
        return new Ratings[size];
    }
}
