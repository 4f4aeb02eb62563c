/*
 * Builds query-string fields rather than POST fields: getPostParams returns an empty map, and
 * getQueryParams sends the search text under the key q and a format under output. The output field
 * starts as the normalized text json. Both values are written to and read from an Android Parcel
 * in the same order.
 */
package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.bridatro.data.core.Params;
import com.bridatro.data.property.Property;
import com.bridatro.data.typecast.CompactTypecaster;

import java.util.HashMap;

public class GoogleAddressLookupParams extends Params {
	private Property search;
	private String getSearch() {
		return (String) search.get();
	}
	private Property output;
	private String getOutput() {
		return (String) output.get();
	}

	public GoogleAddressLookupParams() {
		setTypecaster(new CompactTypecaster());

		search = new Property();
		output = new Property();
		// The json default applies to any object built through this constructor; the parcel
		// constructor calls this() and then replaces it with the parcelled value.
		output.set(getTypecaster().normalize("json"));
	}

	@Override
	public final String toDebugString() {
		String ret = "";
		ret += "search: " + getSearch() + "\n";
		ret += "output: " + getOutput() + "\n";
		return ret;
	}

	@Override
	public final HashMap getPostParams() {
		return new HashMap();
	}

	@Override
	public final HashMap getQueryParams() {
		HashMap ret = new HashMap();
		ret.put("q", getTypecaster().normalize(getSearch()));
		ret.put("output", getTypecaster().normalize(getOutput()));
		return ret;
	}

	public static final Parcelable.Creator CREATOR = new GoogleAddressLookupParamsCreator();

	protected GoogleAddressLookupParams(Parcel in) {
		this();
		search.set(in.readString());
		output.set(in.readString());	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString((String) search.get());
		out.writeString((String) output.get());
	}
}
