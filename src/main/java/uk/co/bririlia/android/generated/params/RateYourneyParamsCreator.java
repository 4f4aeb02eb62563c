package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds RateYourneyParams from a parcel through its Parcel constructor.
 */
final class RateYourneyParamsCreator
implements Parcelable.Creator {

    RateYourneyParamsCreator(){
    }

	public Object createFromParcel(Parcel source) {
		return new RateYourneyParams(source);
	}

	public Object[] newArray(int size) {
		return new RateYourneyParams[size];
	}
}
