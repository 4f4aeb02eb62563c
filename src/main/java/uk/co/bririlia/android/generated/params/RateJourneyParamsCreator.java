/*
 * Acts as RateJourneyParams.CREATOR, the object Android calls to unparcel that class. newArray
 * gives a RateJourneyParams array of the requested size with every slot null.
 */
package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds RateJourneyParams from a parcel through its Parcel constructor.
 */
final class RateJourneyParamsCreator
implements Parcelable.Creator {

    RateJourneyParamsCreator(){
    }

	public Object createFromParcel(Parcel source) {
		return new RateJourneyParams(source);
	}

	public Object[] newArray(int size) {
		return new RateJourneyParams[size];
	}
}
