package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds PasswordResetParams from a parcel through its Parcel constructor.
 */
final class PasswordResetParamsCreator
implements Parcelable.Creator {

    PasswordResetParamsCreator(){
    }

	public Object createFromParcel(Parcel source) {
		return new PasswordResetParams(source);
	}

	public Object[] newArray(int size) {
		return new PasswordResetParams[size];
	}
}
