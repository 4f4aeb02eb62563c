/*
 * Holds ten string fields of user and device details, with a line-per-field text dump and Parcel
 * flattening. No accessors are declared here, so describe() and the parcel code work on the
 * Property fields directly. writeToParcel writes the ten strings in declaration order, and the
 * Parcel constructor reads them back in that same order.
 */
package uk.co.bririlia.android.generated.models;

import android.os.Parcel;

import com.bridatro.data.core.Model;
import com.bridatro.data.property.Property;

public class BaseUserDetails extends Model {
	
	private Property uniqueId = new Property();
	private Property deviceOsName = new Property();
	private Property deviceOsVersion = new Property();
	private Property username = new Property();
	private Property password = new Property();
	private Property passwordNew = new Property();
	private Property confirmNewPasswordField = new Property();
	private Property fullName = new Property();
	private Property phoneNumber = new Property();
	private Property email = new Property();
	
	@Override
	public final String describe() 
	{
		// Each value is concatenated straight from its Property, so a null value prints as "null"
		// and no cast or unboxing can throw here. The password fields appear in the output like
		// any other field.
		String str = "uniqueId: " + this.uniqueId.get() + "\n";
		str = str + "deviceOsName: " + this.deviceOsName.get() + "\n";
		str = str + "deviceOsVersion: " + this.deviceOsVersion.get() + "\n";
		str = str + "username: " + this.username.get() + "\n";
		str = str + "password: " + this.password.get() + "\n";
		str = str + "passwordNew: " + this.passwordNew.get() + "\n";
		str = str + "confirmNewPasswordField: " + this.confirmNewPasswordField.get() + "\n";
		str = str + "fullName: " + this.fullName.get() + "\n";
		str = str + "phoneNumber: " + this.phoneNumber.get() + "\n";
		str = str + "email: " + this.email.get() + "\n";
		return str;
	}


	public BaseUserDetails() {}
	
	@Override
	public int describeContents() 
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		dest.writeString((String) this.uniqueId.get());
		dest.writeString((String) this.deviceOsName.get());
		dest.writeString((String) this.deviceOsVersion.get());
		dest.writeString((String) this.username.get());
		dest.writeString((String) this.password.get());
		dest.writeString((String) this.passwordNew.get());
		dest.writeString((String) this.confirmNewPasswordField.get());
		dest.writeString((String) this.fullName.get());
		dest.writeString((String) this.phoneNumber.get());
		dest.writeString((String) this.email.get());
	}
	
	/**
	 * Reads exactly ten strings. A new field must be added at the same position here and in
	 * writeToParcel; otherwise every later field shifts by one, and email would end up holding
	 * phoneNumber's value.
	 */
	protected BaseUserDetails(Parcel in) 
	{
		this();
		this.uniqueId.set(in.readString());
		this.deviceOsName.set(in.readString());
		this.deviceOsVersion.set(in.readString());
		this.username.set(in.readString());
		this.password.set(in.readString());
		this.passwordNew.set(in.readString());
		this.confirmNewPasswordField.set(in.readString());
		this.fullName.set(in.readString());
		this.phoneNumber.set(in.readString());
		this.email.set(in.readString());
	}
}
