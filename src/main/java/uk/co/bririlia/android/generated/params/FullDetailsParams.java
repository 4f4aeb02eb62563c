/*
 * Sends a session id and a quote id as normalized POST fields and no query fields. Both strings
 * live in Property objects created in the constructor alongside a CompactTypecaster, and private
 * getters read them back with a cast. They are written to an Android Parcel in the same order the
 * parcel constructor reads them.
 */
package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.bridatro.data.core.Params;
import com.bridatro.data.property.Property;
import com.bridatro.data.typecast.CompactTypecaster;

import java.util.HashMap;

public class FullDetailsParams extends Params {
	private Property sessionId;
	private String getSessionId() {
		return (String) sessionId.get();
	}
	private Property quoteId;
	private String getQuoteId() {
		return (String) quoteId.get();
	}

	public FullDetailsParams() {
		setTypecaster(new CompactTypecaster());

		sessionId = new Property();
		quoteId = new Property();
	}

	@Override
	public final String toDebugString() {
		String ret = "";
		ret += "sessionId: " + getSessionId() + "\n";
		ret += "quoteId: " + getQuoteId() + "\n";
		return ret;
	}

	public final void setSessionId(String value) {
		sessionId.set(value);
	}

	public final void setQuoteId(String value) {
		quoteId.set(value);
	}

	@Override
	public final HashMap getPostParams() {
		HashMap ret = new HashMap();
		ret.put("sessionId", getTypecaster().normalize(getSessionId()));
		ret.put("quoteId", getTypecaster().normalize(getQuoteId()));
		return ret;
	}

	@Override
	public final HashMap getQueryParams() {
		return new HashMap();
	}

	public static final Parcelable.Creator CREATOR = new FullDetailsParamsCreator();

	/**
	 * this() must come first so sessionId and quoteId exist before set is called on them; the read
	 * order matches writeToParcel.
	 */
	protected FullDetailsParams(Parcel in) {
		this();
		sessionId.set(in.readString());
		quoteId.set(in.readString());	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString((String) sessionId.get());
		out.writeString((String) quoteId.get());
	}
}
