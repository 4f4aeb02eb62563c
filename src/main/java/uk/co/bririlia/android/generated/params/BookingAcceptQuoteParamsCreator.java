package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds BookingAcceptQuoteParams from a parcel through its Parcel constructor.
 */
final class BookingAcceptQuoteParamsCreator
implements Parcelable.Creator {

    BookingAcceptQuoteParamsCreator(){
    }

	public Object createFromParcel(Parcel source) {
		return new BookingAcceptQuoteParams(source);
	}

	public Object[] newArray(int size) {
		return new BookingAcceptQuoteParams[size];
	}
}
