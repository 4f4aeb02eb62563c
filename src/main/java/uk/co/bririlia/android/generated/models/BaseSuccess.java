/*
 * Holds a single success value stored as a String rather than a boolean, with accessors, a
 * one-line text dump and Parcel flattening. The one string that writeToParcel writes is the one
 * string the Parcel constructor reads.
 */
package uk.co.bririlia.android.generated.models;

import android.os.Parcel;

import com.bridatro.data.core.Model;
import com.bridatro.data.property.Property;

public class BaseSuccess extends Model {
	
	private Property success = new Property();
	
	@Override
	public final String describe() 
	{
		return "success: " + getSuccess() + "\n";
	}

	public final void setSuccess(String success) {
		this.success.set(success);
	}
	public final String getSuccess() {
		return (String) this.success.get();
	}	
	

	public BaseSuccess() {}
	
	@Override
	public int describeContents() 
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		dest.writeString((String) this.success.get());
	}
	
	protected BaseSuccess(Parcel in) 
	{
		this();
		this.success.set(in.readString());
	}
}
