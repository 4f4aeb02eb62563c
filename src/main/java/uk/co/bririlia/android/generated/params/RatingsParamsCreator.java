package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds RatingsParams from a parcel through its Parcel constructor.
 */
final class RatingsParamsCreator
implements Parcelable.Creator {

    RatingsParamsCreator(){
    }

	public Object createFromParcel(Parcel source) {
		return new RatingsParams(source);
	}

	public Object[] newArray(int size) {
		return new RatingsParams[size];
	}
}
