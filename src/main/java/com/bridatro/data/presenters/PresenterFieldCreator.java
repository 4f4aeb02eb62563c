/*
 * Rebuilds PresenterField objects from a Parcel for Android's Parcelable mechanism, and allocates
 * typed arrays of them.
 */
package com.bridatro.data.presenters;

import android.os.Parcel;
import android.os.Parcelable;

final class PresenterFieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Hands off to the parcel constructor, which must read values in the order writeToParcel
        // wrote them.
        return new PresenterField(parcel);
    }
    @Override
    public final Object[] newArray(int size) {
        return new PresenterField[size];
    
}
}
