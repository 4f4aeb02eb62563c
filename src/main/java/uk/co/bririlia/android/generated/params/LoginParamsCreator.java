package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds LoginParams from a parcel through its Parcel constructor.
 */
final class LoginParamsCreator
implements Parcelable.Creator {

    LoginParamsCreator(){
    }

	public Object createFromParcel(Parcel source) {
		return new LoginParams(source);
	}

	public Object[] newArray(int size) {
		return new LoginParams[size];
	}
}
