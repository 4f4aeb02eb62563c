/*
 * Rebuilds a Success from a Parcel through its Parcel constructor and makes typed Success arrays.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

final class SuccessCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        return new Success(in);
    }
    
    @Override
    public final Object[] newArray(int size)
    {
        return new Success[size];
    }
}
