/*
 * Collects a session id, a cab id and two ints, limit and offset, and posts all four, leaving the
 * query map empty. The strings go through the typecaster's normalize and the ints through
 * intToString, all on the CompactTypecaster set in the constructor. The four values are parcelled
 * as two strings followed by two ints.
 */
package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.bridatro.data.core.Params;
import com.bridatro.data.property.Property;
import com.bridatro.data.typecast.CompactTypecaster;

import java.util.HashMap;

public class RatingsParams extends Params {
	private Property sessionId;
	private String getSessionId() {
		return (String) sessionId.get();
	}
	private Property cabId;
	private String getCabId() {
		return (String) cabId.get();
	}
	private Property limit;
	/**
	 * Both int getters cast to Integer and unbox, so setLimit and setOffset must have stored ints
	 * before toDebugString or getPostParams call them.
	 */
	private int getLimit() {
		return (Integer) limit.get();
	}
	private Property offset;
	private int getOffset() {
		return (Integer) offset.get();
	}

	public RatingsParams() {
		setTypecaster(new CompactTypecaster());

		sessionId = new Property();
		cabId = new Property();
		limit = new Property();
		offset = new Property();
	}

	@Override
	public final String toDebugString() {
		String ret = "";
		ret += "sessionId: " + getSessionId() + "\n";
		ret += "cabId: " + getCabId() + "\n";
		ret += "limit: " + getLimit() + "\n";
		ret += "offset: " + getOffset() + "\n";
		return ret;
	}

	public final void setLimit(int value) {
		limit.set(value);
	}

	public final void setSessionId(String value) {
		sessionId.set(value);
	}

	public final void setOffset(int value) {
		offset.set(value);
	}

	public final void setCabId(String value) {
		cabId.set(value);
	}

	@Override
	public final HashMap getPostParams() {
		HashMap ret = new HashMap();
		ret.put("sessionId", getTypecaster().normalize(getSessionId()));
		ret.put("cabId", getTypecaster().normalize(getCabId()));
		ret.put("limit", getTypecaster().intToString(getLimit()));
		ret.put("offset", getTypecaster().intToString(getOffset()));
		return ret;
	}

	@Override
	public final HashMap getQueryParams() {
		return new HashMap();
	}

	public static final Parcelable.Creator CREATOR = new RatingsParamsCreator();

	/**
	 * The string, string, int, int read order must mirror writeToParcel, and this() must run first
	 * to create the Properties.
	 */
	protected RatingsParams(Parcel in) {
		this();
		sessionId.set(in.readString());
		cabId.set(in.readString());
		limit.set(in.readInt());
		offset.set(in.readInt());	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString((String) sessionId.get());
		out.writeString((String) cabId.get());
		out.writeInt((Integer) limit.get());
		out.writeInt((Integer) offset.get());
	}
}
