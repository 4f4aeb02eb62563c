/*
 * Holds a session id and a search term and hands them over as POST fields, with no query-string
 * fields. Each value sits in a Property set through its setter and is read back by a private
 * getter that casts it to String. It is then normalized by the CompactTypecaster installed in the
 * constructor and keyed by its own name in the map. The object can also travel through an Android
 * Parcel, written and read back in the same field order.
 */
package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.bridatro.data.core.Params;
import com.bridatro.data.property.Property;
import com.bridatro.data.typecast.CompactTypecaster;

import java.util.HashMap;

public class AddressSearchParams extends Params {
	private Property sessionId;
	private String getSessionId() {
		return (String) sessionId.get();
	}
	private Property term;
	private String getTerm() {
		return (String) term.get();
	}

	public AddressSearchParams() {
		setTypecaster(new CompactTypecaster());

		sessionId = new Property();
		term = new Property();
	}

	@Override
	public final String toDebugString() {
		String ret = "";
		ret += "sessionId: " + getSessionId() + "\n";
		ret += "term: " + getTerm() + "\n";
		return ret;
	}

	public final void setSessionId(String value) {
		sessionId.set(value);
	}

	public final void setTerm(String value) {
		term.set(value);
	}

	@Override
	public final HashMap getPostParams() {
		HashMap ret = new HashMap();
		ret.put("sessionId", getTypecaster().normalize(getSessionId()));
		ret.put("term", getTypecaster().normalize(getTerm()));
		return ret;
	}

	@Override
	public final HashMap getQueryParams() {
		return new HashMap();
	}

	/**
	 * Android finds this public static field by name when it rebuilds the object from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new AddressSearchParamsCreator();

	/**
	 * this() must run first so the typecaster and both Property objects exist before the parcel
	 * values are stored; the two reads must stay in the order writeToParcel writes them.
	 */
	protected AddressSearchParams(Parcel in) {
		this();
		sessionId.set(in.readString());
		term.set(in.readString());	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString((String) sessionId.get());
		out.writeString((String) term.get());
	}
}
