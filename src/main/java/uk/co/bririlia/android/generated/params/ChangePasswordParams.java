/*
 * Carries a session id plus the old and new password strings and turns them into normalized POST
 * fields named sessionId, oldPassword and newPassword, with an empty query map. Values are stored
 * through the setters, read by private cast getters and passed through the CompactTypecaster set
 * in the constructor. The three strings can also be parcelled and restored in the same order.
 */
package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.bridatro.data.core.Params;
import com.bridatro.data.property.Property;
import com.bridatro.data.typecast.CompactTypecaster;

import java.util.HashMap;

public class ChangePasswordParams extends Params {
	private Property sessionId;
	private String getSessionId() {
		return (String) sessionId.get();
	}
	private Property oldPassword;
	private String getOldPassword() {
		return (String) oldPassword.get();
	}
	private Property newPassword;
	private String getNewPassword() {
		return (String) newPassword.get();
	}

	public ChangePasswordParams() {
		setTypecaster(new CompactTypecaster());

		sessionId = new Property();
		oldPassword = new Property();
		newPassword = new Property();
	}

	@Override
	public final String toDebugString() {
		String ret = "";
		ret += "sessionId: " + getSessionId() + "\n";
		ret += "oldPassword: " + getOldPassword() + "\n";
		ret += "newPassword: " + getNewPassword() + "\n";
		return ret;
	}

	public final void setSessionId(String value) {
		sessionId.set(value);
	}

	public final void setOldPassword(String value) {
		oldPassword.set(value);
	}

	/**
	 * Each getter is called while the map is built, so the map holds the values as they are at
	 * this moment; a later setter call replaces the Property value but does not change a map
	 * already returned.
	 */
	@Override
	public final HashMap getPostParams() {
		HashMap ret = new HashMap();
		ret.put("sessionId", getTypecaster().normalize(getSessionId()));
		ret.put("oldPassword", getTypecaster().normalize(getOldPassword()));
		ret.put("newPassword", getTypecaster().normalize(getNewPassword()));
		return ret;
	}

	public final void setNewPassword(String value) {
		newPassword.set(value);
	}

	@Override
	public final HashMap getQueryParams() {
		return new HashMap();
	}

	public static final Parcelable.Creator CREATOR = new ChangePasswordParamsCreator();

	/**
	 * Reads sessionId, oldPassword and newPassword in the order writeToParcel wrote them, after
	 * this() has created the Properties.
	 */
	protected ChangePasswordParams(Parcel in) {
		this();
		sessionId.set(in.readString());
		oldPassword.set(in.readString());
		newPassword.set(in.readString());	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString((String) sessionId.get());
		out.writeString((String) oldPassword.get());
		out.writeString((String) newPassword.get());
	}
}
