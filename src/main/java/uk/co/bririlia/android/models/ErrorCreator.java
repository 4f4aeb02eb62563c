/*
 * Rebuilds an Error from a Parcel through its Parcel constructor and makes typed Error arrays.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

final class ErrorCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        return new Error(in);
    }
    
    @Override
    public final Object[] newArray(int size)
    {
        return new Error[size];
    }
}
