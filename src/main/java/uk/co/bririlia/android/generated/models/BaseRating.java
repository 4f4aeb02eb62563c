/*
 * Holds one rating record, a date and comments as strings and three int scores, with typed
 * accessors, a line-per-field text dump and Parcel flattening. The parcel writer and the Parcel
 * constructor must agree on the order: string, int, int, int, string.
 */
package uk.co.bririlia.android.generated.models;

import android.os.Parcel;

import com.bridatro.data.core.Model;
import com.bridatro.data.property.Property;

public class BaseRating extends Model {
	
	private Property date = new Property();
	private Property punctuality = new Property();
	private Property vehicle = new Property();
	private Property service = new Property();
	private Property comments = new Property();
	
	@Override
	public final String describe() 
	{
		String str = "date: " + getDate() + "\n";
		str = str + "punctuality: " + getPunctuality() + "\n";
		str = str + "vehicle: " + getVehicle() + "\n";
		str = str + "service: " + getService() + "\n";
		str = str + "comments: " + getComments() + "\n";
		return str;
	}

	public final void setDate(String date) {
		this.date.set(date);
	}
	/**
	 * getDate is not final, unlike the other accessors, so a subclass may override it, and
	 * describe() will then use the override.
	 */
	public String getDate() {
		return (String) this.date.get();
	}	
	
	public final void setPunctuality(int punctuality) {
		this.punctuality.set(punctuality);
	}
	/**
	 * The int getters cast to Integer and unbox, so a score whose Property returns null throws
	 * NullPointerException, which also makes describe() throw.
	 */
	public final int getPunctuality() {
		return (Integer) this.punctuality.get();
	}	
	
	public final void setVehicle(int vehicle) {
		this.vehicle.set(vehicle);
	}
	public final int getVehicle() {
		return (Integer) this.vehicle.get();
	}	
	
	public final void setService(int service) {
		this.service.set(service);
	}
	public final int getService() {
		return (Integer) this.service.get();
	}	
	
	public final void setComments(String comments) {
		this.comments.set(comments);
	}
	public final String getComments() {
		return (String) this.comments.get();
	}	
	

	public BaseRating() {}
	
	@Override
	public int describeContents() 
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		dest.writeString((String) this.date.get());
		// Null scores are written as 0, so an unset punctuality, vehicle or service score reads
		// back as 0 after unparcelling.
		dest.writeInt(this.punctuality.get() == null ? 0 : (Integer) this.punctuality.get());
		dest.writeInt(this.vehicle.get() == null ? 0 : (Integer) this.vehicle.get());
		dest.writeInt(this.service.get() == null ? 0 : (Integer) this.service.get());
		dest.writeString((String) this.comments.get());
	}
	
	protected BaseRating(Parcel in) 
	{
		this();
		this.date.set(in.readString());
		this.punctuality.set(in.readInt());
		this.vehicle.set(in.readInt());
		this.service.set(in.readInt());
		this.comments.set(in.readString());
	}
}
