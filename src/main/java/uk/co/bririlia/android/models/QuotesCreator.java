/*
 * Rebuilds Quotes from a Parcel through its Parcel constructor and makes typed Quotes arrays.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

final class QuotesCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        return new Quotes(in);
    }
    
    @Override
    public final Object[] newArray(int size)
    {
        return new Quotes[size];
    }
}
