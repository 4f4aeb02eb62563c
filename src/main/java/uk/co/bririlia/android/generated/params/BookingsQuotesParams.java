/*
 * Packages a session id, an int booking id and a last quote id as POST fields, leaving the query
 * map empty. The strings pass through the typecaster's normalize and the booking id through
 * intToString, both on the CompactTypecaster set in the constructor. The same three values can be
 * written to and rebuilt from an Android Parcel.
 */
package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.bridatro.data.core.Params;
import com.bridatro.data.property.Property;
import com.bridatro.data.typecast.CompactTypecaster;

import java.util.HashMap;

public class BookingsQuotesParams extends Params {
	private Property sessionId;
	private String getSessionId() {
		return (String) sessionId.get();
	}
	private Property bookingId;
	/**
	 * Casting to Integer and unboxing means setBookingId must have stored an int before
	 * toDebugString or getPostParams, which both call this.
	 */
	private int getBookingId() {
		return (Integer) bookingId.get();
	}
	private Property lastQuoteId;
	private String getLastQuoteId() {
		return (String) lastQuoteId.get();
	}

	public BookingsQuotesParams() {
		setTypecaster(new CompactTypecaster());

		sessionId = new Property();
		bookingId = new Property();
		lastQuoteId = new Property();
	}

	@Override
	public final String toDebugString() {
		String ret = "";
		ret += "sessionId: " + getSessionId() + "\n";
		ret += "bookingId: " + getBookingId() + "\n";
		ret += "lastQuoteId: " + getLastQuoteId() + "\n";
		return ret;
	}

	public final void setBookingId(int value) {
		bookingId.set(value);
	}

	public final void setSessionId(String value) {
		sessionId.set(value);
	}

	public final void setLastQuoteId(String value) {
		lastQuoteId.set(value);
	}

	@Override
	public final HashMap getPostParams() {
		HashMap ret = new HashMap();
		ret.put("sessionId", getTypecaster().normalize(getSessionId()));
		ret.put("bookingId", getTypecaster().intToString(getBookingId()));
		ret.put("lastQuoteId", getTypecaster().normalize(getLastQuoteId()));
		return ret;
	}

	@Override
	public final HashMap getQueryParams() {
		return new HashMap();
	}

	public static final Parcelable.Creator CREATOR = new BookingsQuotesParamsCreator();

	/**
	 * this() creates the Properties first; the string, int, string read order has to mirror
	 * writeToParcel.
	 */
	protected BookingsQuotesParams(Parcel in) {
		this();
		sessionId.set(in.readString());
		bookingId.set(in.readInt());
		lastQuoteId.set(in.readString());	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString((String) sessionId.get());
		out.writeInt((Integer) bookingId.get());
		out.writeString((String) lastQuoteId.get());
	}
}
