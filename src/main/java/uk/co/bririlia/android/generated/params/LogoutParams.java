/*
 * Holds one session id and sends it as the single POST field sessionId, normalized by the
 * CompactTypecaster from the constructor, with an empty query map. Unlike the getters in the
 * sibling classes, getSessionId is public, so callers can read the id back. The id can also be
 * written to and restored from an Android Parcel.
 */
package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.bridatro.data.core.Params;
import com.bridatro.data.property.Property;
import com.bridatro.data.typecast.CompactTypecaster;

import java.util.HashMap;

public class LogoutParams extends Params {
	private Property sessionId;
	public final String getSessionId() {
		return (String) sessionId.get();
	}

	public LogoutParams() {
		setTypecaster(new CompactTypecaster());

		sessionId = new Property();
	}

	@Override
	public final String toDebugString() {
		String ret = "";
		ret += "sessionId: " + getSessionId() + "\n";
		return ret;
	}

	public final void setSessionId(String value) {
		sessionId.set(value);
	}

	@Override
	public final HashMap getPostParams() {
		HashMap ret = new HashMap();
		ret.put("sessionId", getTypecaster().normalize(getSessionId()));
		return ret;
	}

	@Override
	public final HashMap getQueryParams() {
		return new HashMap();
	}

	public static final Parcelable.Creator CREATOR = new LogoutParamsCreator();

	protected LogoutParams(Parcel in) {
		this();
		sessionId.set(in.readString());	}

	/**
	 * Zero tells Android the parcel holds no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString((String) sessionId.get());
	}
}
