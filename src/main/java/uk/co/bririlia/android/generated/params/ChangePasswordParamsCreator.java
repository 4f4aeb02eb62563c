package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ChangePasswordParams from a parcel through its Parcel constructor.
 */
final class ChangePasswordParamsCreator
implements Parcelable.Creator {

    ChangePasswordParamsCreator(){
    }

	public Object createFromParcel(Parcel source) {
		return new ChangePasswordParams(source);
	}

	public Object[] newArray(int size) {
		return new ChangePasswordParams[size];
	}
}
