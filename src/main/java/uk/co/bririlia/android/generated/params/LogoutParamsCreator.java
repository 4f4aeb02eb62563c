package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds LogoutParams from a parcel through its Parcel constructor.
 */
final class LogoutParamsCreator
implements Parcelable.Creator {

    LogoutParamsCreator(){
    }

	public Object createFromParcel(Parcel source) {
		return new LogoutParams(source);
	}

	public Object[] newArray(int size) {
		return new LogoutParams[size];
	}
}
