/*
 * Holds one address as five Property slots, exposes typed getters and setters over them, renders
 * them as labelled lines in describe, and flattens them to and from an Android Parcel. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, additionalInfo
 * first and the long id last, so the two must change together.
 */
package uk.co.bririlia.android.generated.models;

import android.os.Parcel;

import com.bridatro.data.property.Property;
import com.bridatro.data.core.Model;

public class BaseAddress extends Model {
    private Property address = new Property();
    private Property street = new Property();
    private Property postcode = new Property();
    private Property addressId = new Property();
    private Property additionalInfo = new Property();

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseAddress() {
    }

    protected BaseAddress(Parcel parcel) {
        this();
        additionalInfo.set(parcel.readString());
        address.set(parcel.readString());
        street.set(parcel.readString());
        postcode.set(parcel.readString());
        // The id travels as a primitive long, so a null id that was written as 0 comes back as 0,
        // not null.
        addressId.set(Long.valueOf(parcel.readLong()));
    }

    @Override
    public final String describe() {
        String text = "address: " + getAddress() + "\n";
        text += "street: " + this.getStreet() + "\n";
        text += "postcode: " + this.getPostcode() + "\n";
        text += "addressID: " + this.addressId.get() + "\n";
        return text + "additionalInfo: " + this.getAdditionalInfo() + "\n";
    }

    public final void setAddress(String address) {
        this.address.set(address);
    }

    public final String getAddress() {
        return (String) this.address.get();
    }

    public final void setStreet(String street) {
        this.street.set(street);
    }

    public final String getStreet() {
        return (String) this.street.get();
    }

    public final void setPostcode(String postcode) {
        this.postcode.set(postcode);
    }

    public final String getPostcode() {
        return (String) this.postcode.get();
    }

    public final void setAddressId(long addressId) {
        this.addressId.set(Long.valueOf(addressId));
    }

    /**
     * Unboxes the stored Long, so the id must have been set or read from a parcel first; otherwise
     * the unboxing throws NullPointerException.
     */
    public final long getAddressId() {
        return ((Long) this.addressId.get()).longValue();
    }

    public final void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo.set(additionalInfo);
    }

    public final String getAdditionalInfo() {
        return (String) this.additionalInfo.get();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString((String) this.additionalInfo.get());
        parcel.writeString((String) this.address.get());
        parcel.writeString((String) this.street.get());
        parcel.writeString((String) this.postcode.get());
        // A null id is written as 0 because writeLong takes a primitive; the string fields need no
        // such guard since writeString accepts null.
        parcel.writeLong(this.addressId.get() == null ? 0 : ((Long) this.addressId.get()).longValue());
    }
}
