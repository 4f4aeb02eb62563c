/*
 * Rebuilds RegisterParams from a Parcel through its protected Parcel constructor and allocates
 * RegisterParams arrays, serving as the Parcelable.Creator.
 */
package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class RegisterParamsCreator
implements Parcelable.Creator {

    RegisterParamsCreator(){
    }

	public Object createFromParcel(Parcel source) {
		return new RegisterParams(source);
	}

	public Object[] newArray(int size) {
		return new RegisterParams[size];
	}
}
