/*
 * Gathers eight string values for a new booking and turns each into a POST field keyed by its own
 * name, after normalizing it with the CompactTypecaster set in the constructor; the query map
 * stays empty. Even fields such as pax and bags are held and sent as Strings, so any number or
 * time must already be formatted as text when its setter is called. The object can also cross an
 * Android Parcel, where the eight strings are written and read in one fixed order.
 */
package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.bridatro.data.core.Params;
import com.bridatro.data.property.Property;
import com.bridatro.data.typecast.CompactTypecaster;

import java.util.HashMap;

public class BookingNewParams extends Params {
	private Property sessionId;
	private String getSessionId() {
		return (String) sessionId.get();
	}
	private Property pickupAt;
	private String getPickupAt() {
		return (String) pickupAt.get();
	}
	private Property returnAt;
	private String getReturnAt() {
		return (String) returnAt.get();
	}
	private Property pax;
	private String getPax() {
		return (String) pax.get();
	}
	private Property bags;
	private String getBags() {
		return (String) bags.get();
	}
	private Property extras;
	private String getExtras() {
		return (String) extras.get();
	}
	private Property comments;
	private String getComments() {
		return (String) comments.get();
	}
	private Property cabId;
	private String getCabId() {
		return (String) cabId.get();
	}

	/**
	 * Each Property is created here because every getter, setter and parcel method dereferences
	 * it. A field added later needs its own line here as well as in toDebugString, getPostParams
	 * and both parcel methods.
	 */
	public BookingNewParams() {
		setTypecaster(new CompactTypecaster());

		sessionId = new Property();
		pickupAt = new Property();
		returnAt = new Property();
		pax = new Property();
		bags = new Property();
		extras = new Property();
		comments = new Property();
		cabId = new Property();
	}

	@Override
	public final String toDebugString() {
		String ret = "";
		ret += "sessionId: " + getSessionId() + "\n";
		ret += "pickupAt: " + getPickupAt() + "\n";
		ret += "returnAt: " + getReturnAt() + "\n";
		ret += "pax: " + getPax() + "\n";
		ret += "bags: " + getBags() + "\n";
		ret += "extras: " + getExtras() + "\n";
		ret += "comments: " + getComments() + "\n";
		ret += "cabId: " + getCabId() + "\n";
		return ret;
	}

	public final void setSessionId(String value) {
		sessionId.set(value);
	}

	public final void setPickupAt(String value) {
		pickupAt.set(value);
	}

	public final void setReturnAt(String value) {
		returnAt.set(value);
	}

	public final void setPax(String value) {
		pax.set(value);
	}

	public final void setBags(String value) {
		bags.set(value);
	}

	public final void setExtras(String value) {
		extras.set(value);
	}

	public final void setComments(String value) {
		comments.set(value);
	}

	public final void setCabId(String value) {
		cabId.set(value);
	}

	/**
	 * Unlike the other methods this one is not final, so a subclass can replace the field map. The
	 * keys are the names the POST fields go out under, so renaming a Java field must not change
	 * them.
	 */
	@Override
	public HashMap getPostParams() {
		HashMap ret = new HashMap();
		ret.put("sessionId", getTypecaster().normalize(getSessionId()));
		ret.put("pickupAt", getTypecaster().normalize(getPickupAt()));
		ret.put("returnAt", getTypecaster().normalize(getReturnAt()));
		ret.put("pax", getTypecaster().normalize(getPax()));
		ret.put("bags", getTypecaster().normalize(getBags()));
		ret.put("extras", getTypecaster().normalize(getExtras()));
		ret.put("comments", getTypecaster().normalize(getComments()));
		ret.put("cabId", getTypecaster().normalize(getCabId()));
		return ret;
	}

	@Override
	public final HashMap getQueryParams() {
		return new HashMap();
	}

	public static final Parcelable.Creator CREATOR = new BookingNewParamsCreator();

	/**
	 * The reads follow writeToParcel exactly: sessionId, pickupAt, returnAt, pax, bags, extras,
	 * comments, cabId. Because all eight are strings, swapping two lines would not fail; it would
	 * silently swap the two values.
	 */
	protected BookingNewParams(Parcel in) {
		this();
		sessionId.set(in.readString());
		pickupAt.set(in.readString());
		returnAt.set(in.readString());
		pax.set(in.readString());
		bags.set(in.readString());
		extras.set(in.readString());
		comments.set(in.readString());
		cabId.set(in.readString());	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString((String) sessionId.get());
		out.writeString((String) pickupAt.get());
		out.writeString((String) returnAt.get());
		out.writeString((String) pax.get());
		out.writeString((String) bags.get());
		out.writeString((String) extras.get());
		out.writeString((String) comments.get());
		out.writeString((String) cabId.get());
	}
}
