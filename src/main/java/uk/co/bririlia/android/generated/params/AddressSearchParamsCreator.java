package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds AddressSearchParams from a parcel through its Parcel constructor.
 */
final class AddressSearchParamsCreator
implements Parcelable.Creator {

    AddressSearchParamsCreator(){
    }

	public Object createFromParcel(Parcel source) {
		return new AddressSearchParams(source);
	}

	public Object[] newArray(int size) {
		return new AddressSearchParams[size];
	}
}
