/*
 * Posts three strings, mobile, password and authToken, each normalized by the CompactTypecaster
 * set in the constructor, and sends no query fields. Values enter through the setters and are read
 * back by private getters that cast the Property contents to String. The object can also pass
 * through an Android Parcel, with the three strings written and read in the same order.
 */
package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.bridatro.data.core.Params;
import com.bridatro.data.property.Property;
import com.bridatro.data.typecast.CompactTypecaster;

import java.util.HashMap;

public class LoginParams extends Params {
	private Property mobile;
	private String getMobile() {
		return (String) mobile.get();
	}
	private Property password;
	private String getPassword() {
		return (String) password.get();
	}
	private Property authToken;
	private String getAuthToken() {
		return (String) authToken.get();
	}

	public LoginParams() {
		setTypecaster(new CompactTypecaster());

		mobile = new Property();
		password = new Property();
		authToken = new Property();
	}

	@Override
	public final String toDebugString() {
		String ret = "";
		ret += "mobile: " + getMobile() + "\n";
		ret += "password: " + getPassword() + "\n";
		ret += "authToken: " + getAuthToken() + "\n";
		return ret;
	}

	public final void setMobile(String value) {
		mobile.set(value);
	}

	public final void setPassword(String value) {
		password.set(value);
	}

	/**
	 * All three keys are put unconditionally, even for a value whose setter was never called; what
	 * such a value becomes in the map depends on the typecaster's normalize.
	 */
	@Override
	public final HashMap getPostParams() {
		HashMap ret = new HashMap();
		ret.put("mobile", getTypecaster().normalize(getMobile()));
		ret.put("password", getTypecaster().normalize(getPassword()));
		ret.put("authToken", getTypecaster().normalize(getAuthToken()));
		return ret;
	}

	public final void setAuthToken(String value) {
		authToken.set(value);
	}

	@Override
	public final HashMap getQueryParams() {
		return new HashMap();
	}

	public static final Parcelable.Creator CREATOR = new LoginParamsCreator();

	/**
	 * Reads mobile, password and authToken in writeToParcel's order after this() has built the
	 * Properties.
	 */
	protected LoginParams(Parcel in) {
		this();
		mobile.set(in.readString());
		password.set(in.readString());
		authToken.set(in.readString());	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString((String) mobile.get());
		out.writeString((String) password.get());
		out.writeString((String) authToken.get());
	}
}
