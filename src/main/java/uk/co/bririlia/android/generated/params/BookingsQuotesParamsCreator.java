package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds BookingsQuotesParams from a parcel through its Parcel constructor.
 */
final class BookingsQuotesParamsCreator
implements Parcelable.Creator {

    BookingsQuotesParamsCreator(){
    }

	public Object createFromParcel(Parcel source) {
		return new BookingsQuotesParams(source);
	}

	public Object[] newArray(int size) {
		return new BookingsQuotesParams[size];
	}
}
