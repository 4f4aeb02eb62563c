/*
 * Holds a single userId string with accessors, a one-line text dump and Parcel flattening.
 * writeToParcel writes that one string and the Parcel constructor reads it back, and a null value
 * passes through writeString and readString as null.
 */
package uk.co.bririlia.android.generated.models;

import android.os.Parcel;

import com.bridatro.data.core.Model;
import com.bridatro.data.property.Property;

public class BaseRegister extends Model {
	
	private Property userId = new Property();
	
	@Override
	public final String describe() 
	{
		return "userId: " + getUserId() + "\n";
	}

	public final void setUserId(String userId) {
		this.userId.set(userId);
	}
	public final String getUserId() {
		return (String) this.userId.get();
	}	
	

	public BaseRegister() {}
	
	@Override
	public int describeContents() 
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		dest.writeString((String) this.userId.get());
	}
	
	protected BaseRegister(Parcel in) 
	{
		this();
		this.userId.set(in.readString());
	}
}
