/*
 * Collects three values into a POST field map and an Android Parcel. The two strings go through
 * the typecaster's normalize, while the int booking id is turned into text by intToString. The
 * CompactTypecaster set in the constructor does every conversion, and the query map stays empty.
 */
package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.bridatro.data.core.Params;
import com.bridatro.data.property.Property;
import com.bridatro.data.typecast.CompactTypecaster;

import java.util.HashMap;

/**
 * Parameters for accepting a quote: the session, the booking and the chosen quote are posted.
 */
public class BookingAcceptQuoteParams extends Params {
	private Property sessionId;
	private String getSessionId() {
		return (String) sessionId.get();
	}
	private Property bookingId;
	/**
	 * The stored value is cast to Integer and unboxed, so setBookingId must have stored an int
	 * before toDebugString or getPostParams call this; writeToParcel unboxes the same property in
	 * the same way.
	 */
	private int getBookingId() {
		return (Integer) bookingId.get();
	}
	private Property quoteId;
	private String getQuoteId() {
		return (String) quoteId.get();
	}

	public BookingAcceptQuoteParams() {
		setTypecaster(new CompactTypecaster());

		sessionId = new Property();
		bookingId = new Property();
		quoteId = new Property();
	}

	@Override
	public final String toDebugString() {
		String ret = "";
		ret += "sessionId: " + getSessionId() + "\n";
		ret += "bookingId: " + getBookingId() + "\n";
		ret += "quoteId: " + getQuoteId() + "\n";
		return ret;
	}

	public final void setSessionId(String value) {
		sessionId.set(value);
	}

	public final void setBookingId(int value) {
		bookingId.set(value);
	}

	public final void setQuoteId(String value) {
		quoteId.set(value);
	}

	@Override
	public final HashMap getPostParams() {
		HashMap ret = new HashMap();
		ret.put("sessionId", getTypecaster().normalize(getSessionId()));
		ret.put("bookingId", getTypecaster().intToString(getBookingId()));
		ret.put("quoteId", getTypecaster().normalize(getQuoteId()));
		return ret;
	}

	@Override
	public final HashMap getQueryParams() {
		return new HashMap();
	}

	public static final Parcelable.Creator CREATOR = new BookingAcceptQuoteParamsCreator();

	/**
	 * this() creates the Property objects first; the string, int, string read order here must
	 * match writeToParcel, or values land in the wrong fields and the int read is misaligned.
	 */
	protected BookingAcceptQuoteParams(Parcel in) {
		this();
		sessionId.set(in.readString());
		bookingId.set(in.readInt());
		quoteId.set(in.readString());	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString((String) sessionId.get());
		out.writeInt((Integer) bookingId.get());
		out.writeString((String) quoteId.get());
	}
}
