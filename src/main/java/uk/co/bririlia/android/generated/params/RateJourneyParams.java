/*
 * Holds the request values for rating a journey. Each value sits in a Property that its setter
 * fills. getPostParams turns every field into a string through the typecaster, while
 * getQueryParams adds nothing. The same six values can be written to a Parcel and rebuilt through
 * CREATOR, in the order writeToParcel uses. The constructor creates every Property, so the getters
 * and setters work only after it has run.
 */
package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.bridatro.data.core.Params;
import com.bridatro.data.property.Property;
import com.bridatro.data.typecast.CompactTypecaster;

import java.util.HashMap;

/**
 * Parameters for rating a journey. Here bookingId is a String, not the int used by the booking
 * classes. The three scores are ints.
 */
public class RateJourneyParams extends Params {
	private Property sessionId;
	private String getSessionId() {
		return (String) sessionId.get();
	}
	private Property bookingId;
	private String getBookingId() {
		return (String) bookingId.get();
	}
	private Property punctuality;
	private int getPunctuality() {
		// punctuality, vehicle and service are unboxed, so each must hold an Integer before
		// toDebugString, getPostParams or writeToParcel runs, or the call throws.
		return (Integer) punctuality.get();
	}
	private Property vehicle;
	private int getVehicle() {
		return (Integer) vehicle.get();
	}
	private Property service;
	private int getService() {
		return (Integer) service.get();
	}
	private Property comments;
	private String getComments() {
		return (String) comments.get();
	}

	public RateJourneyParams() {
		// CompactTypecaster is the converter that getPostParams later reaches through
		// getTypecaster to turn each value into the posted string.
		setTypecaster(new CompactTypecaster());

		sessionId = new Property();
		bookingId = new Property();
		punctuality = new Property();
		vehicle = new Property();
		service = new Property();
		comments = new Property();
	}

	@Override
	public final String toDebugString() {
		String ret = "";
		ret += "sessionId: " + getSessionId() + "\n";
		ret += "bookingId: " + getBookingId() + "\n";
		ret += "punctuality: " + getPunctuality() + "\n";
		ret += "vehicle: " + getVehicle() + "\n";
		ret += "service: " + getService() + "\n";
		ret += "comments: " + getComments() + "\n";
		return ret;
	}

	public final void setPunctuality(int value) {
		// The int is autoboxed to an Integer, which is the type that the getters and writeToParcel
		// cast back to.
		punctuality.set(value);
	}

	public final void setSessionId(String value) {
		sessionId.set(value);
	}

	public final void setVehicle(int value) {
		vehicle.set(value);
	}

	public final void setBookingId(String value) {
		bookingId.set(value);
	}

	@Override
	public final HashMap getPostParams() {
		// The map keys become the names of the posted form fields, so renaming one changes what
		// the request sends.
		HashMap ret = new HashMap();
		ret.put("sessionId", getTypecaster().normalize(getSessionId()));
		ret.put("bookingId", getTypecaster().normalize(getBookingId()));
		// The int scores go through intToString. The string fields go through normalize.
		ret.put("punctuality", getTypecaster().intToString(getPunctuality()));
		ret.put("vehicle", getTypecaster().intToString(getVehicle()));
		ret.put("service", getTypecaster().intToString(getService()));
		ret.put("comments", getTypecaster().normalize(getComments()));
		return ret;
	}

	public final void setService(int value) {
		service.set(value);
	}

	public final void setComments(String value) {
		comments.set(value);
	}

	@Override
	public final HashMap getQueryParams() {
		// Always an empty map, so every value travels in the post parameters.
		return new HashMap();
	}

	/**
	 * Android finds the Creator through this static field when unparcelling, so it has to stay
	 * public, static and named CREATOR.
	 */
	public static final Parcelable.Creator CREATOR = new RateJourneyParamsCreator();

	/**
	 * Reads string, string, int, int, int, string. This must match writeToParcel both in order and
	 * in type.
	 */
	protected RateJourneyParams(Parcel in) {
		// this() runs first so that every Property exists before the reads below fill them.
		this();
		sessionId.set(in.readString());
		bookingId.set(in.readString());
		punctuality.set(in.readInt());
		vehicle.set(in.readInt());
		service.set(in.readInt());
		comments.set(in.readString());	}

	public int describeContents() {
		// 0 means the parcel carries no file descriptors.
		return 0;
	}

	/**
	 * Keep this order in step with the Parcel constructor. The three ints must stay writeInt so
	 * that readInt reads them back.
	 */
	public void writeToParcel(Parcel out, int flags) {
		// writeString accepts a null string, but the Integer casts below are unboxed and throw if
		// a score was never set.
		out.writeString((String) sessionId.get());
		out.writeString((String) bookingId.get());
		out.writeInt((Integer) punctuality.get());
		out.writeInt((Integer) vehicle.get());
		out.writeInt((Integer) service.get());
		out.writeString((String) comments.get());
	}
}
