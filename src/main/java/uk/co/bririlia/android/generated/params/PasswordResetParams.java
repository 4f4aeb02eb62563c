/*
 * Wraps a single mobile string and posts it under the key mobile after normalizing it with the
 * CompactTypecaster set in the constructor; the query map is empty. The value is kept in a
 * Property, read back by a private cast getter, and written to and read from an Android Parcel as
 * one string.
 */
package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.bridatro.data.core.Params;
import com.bridatro.data.property.Property;
import com.bridatro.data.typecast.CompactTypecaster;

import java.util.HashMap;

public class PasswordResetParams extends Params {
	private Property mobile;
	private String getMobile() {
		return (String) mobile.get();
	}

	public PasswordResetParams() {
		setTypecaster(new CompactTypecaster());

		mobile = new Property();
	}

	@Override
	public final String toDebugString() {
		String ret = "";
		ret += "mobile: " + getMobile() + "\n";
		return ret;
	}

	public final void setMobile(String value) {
		mobile.set(value);
	}

	@Override
	public final HashMap getPostParams() {
		HashMap ret = new HashMap();
		ret.put("mobile", getTypecaster().normalize(getMobile()));
		return ret;
	}

	@Override
	public final HashMap getQueryParams() {
		return new HashMap();
	}

	public static final Parcelable.Creator CREATOR = new PasswordResetParamsCreator();

	/**
	 * this() runs first so the mobile Property exists before the parcelled string is stored in it.
	 */
	protected PasswordResetParams(Parcel in) {
		this();
		mobile.set(in.readString()); }

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString((String) mobile.get());
	}
}
