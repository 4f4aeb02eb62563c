/*
 * Rebuilds a UserDetails from a Parcel through its Parcel constructor and makes typed UserDetails
 * arrays.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

final class UserDetailsCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        return new UserDetails(in);
    }
    
    @Override
    public final Object[] newArray(int size)
    {
        return new UserDetails[size];
    }
}
