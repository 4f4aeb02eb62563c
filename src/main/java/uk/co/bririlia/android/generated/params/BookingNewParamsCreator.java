package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds BookingNewParams from a parcel through its Parcel constructor.
 */
final class BookingNewParamsCreator
implements Parcelable.Creator {

    BookingNewParamsCreator(){
    }

	public Object createFromParcel(Parcel source) {
		return new BookingNewParams(source);
	}

	public Object[] newArray(int size) {
		return new BookingNewParams[size];
	}
}
