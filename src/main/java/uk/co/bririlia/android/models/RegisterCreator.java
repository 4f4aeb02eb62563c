/*
 * Rebuilds a Register from a Parcel through its Parcel constructor and makes typed Register
 * arrays.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

final class RegisterCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        return new Register(in);
    }
    
    @Override
    public final Object[] newArray(int size)
    {
        return new Register[size];
    }
}
