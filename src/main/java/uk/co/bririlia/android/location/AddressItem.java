/*
 * Carries one resolved address: text parts such as the street, city, region, postal code and
 * country, plus integer coordinates, a distance, a rank, a priority, airport and flagged markers
 * and an optional icon. GeocodeParser fills instances from geocoding results, fromAddress copies
 * three fields from an Address model, and clone copies every field into a new instance. Equality
 * and hashing depend only on the formatted address. writeToParcel and the Parcel constructor must
 * list the fields in the same order, because AddressItemCreator relies on that order to rebuild
 * items.
 */
package uk.co.bririlia.android.location;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.bridatro.data.core.Model;

import java.util.Locale;

import uk.co.bririlia.android.models.Address;

public class AddressItem extends Model implements Parcelable {

	private String street;

	private boolean airport;

    private String postalCode;

    private String region;

    private String country;

    private String city;

    private String formattedAddress;

    private double distance;

    /**
     * Stored in millionths of a degree when filled by GeocodeParser; for example, 51.5 is held as
     * 51500000.
     */
    private int latitude;

    private int longitude;

    private int rank;

    private Bitmap icon;

    private boolean flagged;
    private int priority;
    private Locale locale;
    private String tag;
    /**
     * Leaves every string null, every number 0 and both flags false until the setters or
     * markAirport change them.
     */
    public AddressItem(){

    }

    @Override
	public final String describe() {
		// Returns an empty string, so describing an item yields no text.
		return "";
	}

    public final void setLatitude(int latitude) {
        this.latitude = latitude;
    }

    public final void setStreet(String street) {
        this.street = street;
    }

    public final String getStreet() {
        return this.street;
    }

    public final void setLongitude(int longitude) {
        this.longitude = longitude;
    }

    public final void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public final String getFormattedAddress() {
        return formattedAddress;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getPostalCode() {
        return this.postalCode;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    /**
     * This change is one-way: nothing in this class resets airport to false on an existing item.
     */
    public final void markAirport() {
        this.airport = true;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    /**
     * Copies only the formatted address, the street and the postcode, so the coordinates, city,
     * region and country keep their defaults; such an item equals a geocoded one only when the
     * formatted addresses match.
     */
    public static AddressItem fromAddress(Address address){
        AddressItem item = new AddressItem();
        item.setFormattedAddress(address.getAddress());
        item.setStreet(address.getStreet());
        item.setPostalCode(address.getPostcode());
        return item;
    }

    @Override
    public Object clone() {
        AddressItem item = new AddressItem();
        item.postalCode = postalCode;
        item.region = region;
        item.country = country;
        item.city = city;
        item.formattedAddress = formattedAddress;
        item.street = street;
        item.distance = distance;
        item.latitude = latitude;
        item.longitude = longitude;
        item.rank = rank;
        item.icon = icon;
        item.airport = airport;
        item.flagged = flagged;
        item.priority = priority;
        item.locale = locale;
        item.tag = tag;
        return item;
    }

    @Override
    public boolean equals(Object o) {
        // Items are equal only when both formatted addresses are non-null and equal as strings;
        // when either is null, the result is false.
        if(o instanceof AddressItem)
        {
            AddressItem lo = (AddressItem)o;
            if(null != lo.formattedAddress && null != formattedAddress)
                return formattedAddress.equals(lo.formattedAddress);
        }
        return false;
    }

    public final void setPostalCode(String value) {
        this.postalCode = value;
    }

    public int hashCode() {
        // Hashes the formatted address that equals compares.
        return formattedAddress == null ? 0 : formattedAddress.hashCode();
    }

    @Override
	public int describeContents() {
		return 0;
	}
	public static final Parcelable.Creator CREATOR = new AddressItemCreator();

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
            // Each boolean is written as one byte, 1 for true and 0 for false.
            int is_flagged = 0, is_airport = 0;
            if(this.flagged==true)
            {
                is_flagged = 1;
            }
            if(this.airport ==true)
            {
                is_airport = 1;
            }
            // The order of these writes is the read order of the Parcel constructor; adding or
            // moving a write without the matching read shifts every later value.
            parcel.writeString(this.postalCode);
            parcel.writeString(this.region);
            parcel.writeString(this.country);
            parcel.writeString(this.city);
            parcel.writeString(this.formattedAddress);
            parcel.writeString(this.street);
            // writeValue records the type along with the value, so a null icon comes back as null.
            parcel.writeValue(this.icon);
            parcel.writeDouble(this.distance);
            parcel.writeInt(this.latitude);
            parcel.writeInt(this.longitude);
            parcel.writeInt(this.rank);
            parcel.writeByte((byte) is_flagged);
            parcel.writeByte((byte)is_airport);
            parcel.writeInt(this.priority);
        }

    public AddressItem(Parcel parcel){
            this.postalCode = parcel.readString();
            this.region = parcel.readString();
            this.country = parcel.readString();
            this.city = parcel.readString();
            this.formattedAddress = parcel.readString();
            this.street = parcel.readString();
            // The Bitmap class loader lets readValue rebuild the Bitmap that writeValue stored.
            this.icon =  (Bitmap) parcel.readValue(Bitmap.class.getClassLoader());
            this.distance = parcel.readDouble();
            this.latitude = parcel.readInt();
            this.longitude  = parcel.readInt();
            this.rank =  parcel.readInt();

            byte is_flagged = parcel.readByte();
            byte is_airport = parcel.readByte();
            // Only a byte equal to 1 restores true, and any other value reads as false.
            if(is_flagged == 1)
            {
                this.flagged = true;
            }
            else
                this.flagged = false;
            if(is_airport == 1)
            {
                this.airport = true;
            }
            else
                this.airport = false;
            // The priority is read last, after the two flag bytes, as writeToParcel writes it.
            this.priority = parcel.readInt();
        }


}
