/*
 * Rebuilds VerifyParams from a Parcel through its Parcel constructor and allocates VerifyParams
 * arrays, serving as the Parcelable.Creator.
 */
package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class VerifyParamsCreator
implements Parcelable.Creator {

    VerifyParamsCreator(){
    }

	public Object createFromParcel(Parcel source) {
		return new VerifyParams(source);
	}

	public Object[] newArray(int size) {
		return new VerifyParams[size];
	}
}
