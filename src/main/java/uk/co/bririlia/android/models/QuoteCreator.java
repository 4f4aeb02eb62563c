/*
 * Rebuilds a Quote from a Parcel through its Parcel constructor and makes typed Quote arrays.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

final class QuoteCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        return new Quote(in);
    }
    
    @Override
    public final Object[] newArray(int size)
    {
        return new Quote[size];
    }
}
