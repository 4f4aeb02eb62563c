/*
 * Rebuilds ReverseGeoCodeParams from a Parcel through its Parcel constructor and allocates typed
 * arrays for the Parcelable.Creator contract.
 */
package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class ReverseGeoCodeParamsCreator
implements Parcelable.Creator {

    ReverseGeoCodeParamsCreator(){
    }

	public Object createFromParcel(Parcel source) {
		return new ReverseGeoCodeParams(source);
	}

	public Object[] newArray(int size) {
		return new ReverseGeoCodeParams[size];
	}
}
