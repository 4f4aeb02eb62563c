/*
 * Holds one quote record in thirteen Property slots, with typed getters and setters, a
 * line-per-field text dump and Android Parcel flattening. Setters, getters, describe() and the
 * parcel code all read and write the same slots, so a value set through any path shows up in the
 * others. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * twelve strings and one int, because the Parcel stores values by position with no field names.
 */
package uk.co.bririlia.android.generated.models;

import android.os.Parcel;

import com.bridatro.data.core.Model;
import com.bridatro.data.property.Property;

public class BaseQuote extends Model {
	
	/**
	 * Each Property is created with the object and never reassigned in this class, so the slot
	 * references are never null; only the value held inside may be unset.
	 */
	private Property companyName = new Property();
	private Property companyLogoUrl = new Property();
	private Property companyRating = new Property();
	private Property comments = new Property();
	private Property amount = new Property();
	private Property countertime = new Property();
	private Property quoteId = new Property();
	private Property companyId = new Property();
	private Property phone = new Property();
	private Property phone2 = new Property();
	private Property email = new Property();
	private Property method = new Property();
	private Property companyRatingsCount = new Property();
	
	@Override
	public final String describe() 
	{
		// Builds one "name: value" line per field in declaration order. A null String value prints
		// as "null" through concatenation, but getCompanyRating() unboxes, so describe() throws
		// NullPointerException whenever the rating Property returns null.
		String str = "companyName: " + getCompanyName() + "\n";
		str = str + "companyLogoUrl: " + getCompanyLogoUrl() + "\n";
		str = str + "companyRating: " + getCompanyRating() + "\n";
		str = str + "comments: " + getComments() + "\n";
		str = str + "amount: " + getAmount() + "\n";
		str = str + "countertime: " + getCountertime() + "\n";
		str = str + "quoteId: " + getQuoteId() + "\n";
		str = str + "companyId: " + getCompanyId() + "\n";
		str = str + "phone: " + getPhone() + "\n";
		str = str + "phone2: " + getPhone2() + "\n";
		str = str + "email: " + getEmail() + "\n";
		str = str + "method: " + getMethod() + "\n";
		str = str + "companyRatingsCount: " + getCompanyRatingsCount() + "\n";
		return str;
	}

	public final void setCompanyName(String companyName) {
		this.companyName.set(companyName);
	}
	public final String getCompanyName() {
		return (String) this.companyName.get();
	}	
	
	public final void setCompanyLogoUrl(String companyLogoUrl) {
		this.companyLogoUrl.set(companyLogoUrl);
	}
	public final String getCompanyLogoUrl() {
		return (String) this.companyLogoUrl.get();
	}	
	
	/**
	 * companyRating is the only int field. Its getter casts the stored value to Integer and
	 * unboxes it, so a null value throws NullPointerException and a non-Integer value throws
	 * ClassCastException.
	 */
	public final void setCompanyRating(int companyRating) {
		this.companyRating.set(companyRating);
	}
	public final int getCompanyRating() {
		return (Integer) this.companyRating.get();
	}	
	
	public final void setComments(String comments) {
		this.comments.set(comments);
	}
	public final String getComments() {
		return (String) this.comments.get();
	}	
	
	public final void setAmount(String amount) {
		this.amount.set(amount);
	}
	public final String getAmount() {
		return (String) this.amount.get();
	}	
	
	public final void setCountertime(String countertime) {
		this.countertime.set(countertime);
	}
	/**
	 * Unlike the other accessors this getter is not final, so a subclass may override it, and
	 * describe() would then print the overridden value.
	 */
	public String getCountertime() {
		return (String) this.countertime.get();
	}	
	
	public final void setQuoteId(String quoteId) {
		this.quoteId.set(quoteId);
	}
	public final String getQuoteId() {
		return (String) this.quoteId.get();
	}	
	
	public final void setCompanyId(String companyId) {
		this.companyId.set(companyId);
	}
	public final String getCompanyId() {
		return (String) this.companyId.get();
	}	
	
	public final void setPhone(String phone) {
		this.phone.set(phone);
	}
	public final String getPhone() {
		return (String) this.phone.get();
	}	
	
	public final void setPhone2(String phone2) {
		this.phone2.set(phone2);
	}
	public final String getPhone2() {
		return (String) this.phone2.get();
	}	
	
	public final void setEmail(String email) {
		this.email.set(email);
	}
	public final String getEmail() {
		return (String) this.email.get();
	}	
	
	public final void setMethod(String method) {
		this.method.set(method);
	}
	public final String getMethod() {
		return (String) this.method.get();
	}	
	
	/**
	 * companyRatingsCount is held and parcelled as a String, unlike companyRating, so it goes
	 * through writeString and readString rather than the int path.
	 */
	public final void setCompanyRatingsCount(String companyRatingsCount) {
		this.companyRatingsCount.set(companyRatingsCount);
	}
	public final String getCompanyRatingsCount() {
		return (String) this.companyRatingsCount.get();
	}	
	

	public BaseQuote() {}
	
	@Override
	public int describeContents() 
	{
		// Returning 0 declares that the flattened data holds no file descriptors.
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		dest.writeString((String) this.companyName.get());
		dest.writeString((String) this.companyLogoUrl.get());
		// A null rating is written as 0, so an unset rating reads back as 0 after a round trip.
		// For example, a quote never given a rating unparcels with getCompanyRating() returning 0
		// instead of throwing.
		dest.writeInt(this.companyRating.get() == null ? 0 : (Integer) this.companyRating.get());
		dest.writeString((String) this.comments.get());
		dest.writeString((String) this.amount.get());
		dest.writeString((String) this.countertime.get());
		dest.writeString((String) this.quoteId.get());
		dest.writeString((String) this.companyId.get());
		dest.writeString((String) this.phone.get());
		dest.writeString((String) this.phone2.get());
		dest.writeString((String) this.email.get());
		dest.writeString((String) this.method.get());
		dest.writeString((String) this.companyRatingsCount.get());
	}
	
	protected BaseQuote(Parcel in) 
	{
		// Reads values back in exactly the order writeToParcel wrote them. Reordering either side
		// shifts every later field by one position, so phone would land in phone2.
		this();
		this.companyName.set(in.readString());
		this.companyLogoUrl.set(in.readString());
		this.companyRating.set(in.readInt());
		this.comments.set(in.readString());
		this.amount.set(in.readString());
		this.countertime.set(in.readString());
		this.quoteId.set(in.readString());
		this.companyId.set(in.readString());
		this.phone.set(in.readString());
		this.phone2.set(in.readString());
		this.email.set(in.readString());
		this.method.set(in.readString());
		this.companyRatingsCount.set(in.readString());
	}
}
