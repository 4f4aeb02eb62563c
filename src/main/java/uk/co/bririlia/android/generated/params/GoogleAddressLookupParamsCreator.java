package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GoogleAddressLookupParams from a parcel through its Parcel constructor.
 */
final class GoogleAddressLookupParamsCreator
implements Parcelable.Creator {

    GoogleAddressLookupParamsCreator(){
    }

	public Object createFromParcel(Parcel source) {
		return new GoogleAddressLookupParams(source);
	}

	public Object[] newArray(int size) {
		return new GoogleAddressLookupParams[size];
	}
}
