package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds FullDetailsParams from a parcel through its Parcel constructor.
 */
final class FullDetailsParamsCreator
implements Parcelable.Creator {

    FullDetailsParamsCreator(){
    }

	public Object createFromParcel(Parcel source) {
		return new FullDetailsParams(source);
	}

	public Object[] newArray(int size) {
		return new FullDetailsParams[size];
	}
}
