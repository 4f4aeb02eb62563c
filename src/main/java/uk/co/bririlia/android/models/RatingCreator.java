/*
 * Rebuilds a Rating from a Parcel through its Parcel constructor and makes typed Rating arrays.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

final class RatingCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        return new Rating(in);
    }
    
    @Override
    public final Object[] newArray(int size)
    {
        return new Rating[size];
    }
}
