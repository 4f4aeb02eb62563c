/*
 * Rebuilds an AuthSession from a Parcel through its Parcel constructor and makes typed AuthSession
 * arrays.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AuthSessionCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        return new AuthSession(in);
    }
    
    @Override
    public final Object[] newArray(int size)
    {
        return new AuthSession[size];
    }
}
