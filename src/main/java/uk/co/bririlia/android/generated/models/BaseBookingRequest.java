/*
 * Holds one booking request: a session id, pickup, drop and via address, street and postcode,
 * pickUpAt, returnAt, pax, bags, extras, comments and two additional-info fields, all as strings,
 * plus a long booking id, a long creation date and a confirmed flag. Typed accessors wrap the
 * Property slots, and describe builds one labelled line per field by chained concatenation. The
 * Parcel constructor reads back exactly the sequence writeToParcel writes: eighteen strings, two
 * longs, then one int for the flag. Any field added or moved must take the same position on both
 * sides.
 */
package uk.co.bririlia.android.generated.models;

import android.os.Parcel;

import com.bridatro.data.property.Property;
import com.bridatro.data.core.Model;

public class BaseBookingRequest extends Model {
    private Property sessionId = new Property();
    private Property pickupAddress = new Property();
    private Property pickupStreet = new Property();
    private Property pickupPostcode = new Property();
    private Property dropAddress = new Property();
    private Property dropStreet = new Property();
    private Property dropPostcode = new Property();
    private Property viaAddress = new Property();
    private Property viaStreet = new Property();
    private Property viaPostcode = new Property();
    private Property pickUpAt = new Property();
    private Property returnAt = new Property();
    private Property pax = new Property();
    private Property bags = new Property();
    private Property extras = new Property();
    private Property comments = new Property();
    private Property pickupAdditionalInfo = new Property();
    private Property dropOffAdditionalInfo = new Property();
    private Property bookingID = new Property();
    private Property dateCreated = new Property();
    /**
     * Stored as a Boolean but carried in the parcel as an int, 1 for true and 0 for false.
     */
    private Property confirmed = new Property();

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseBookingRequest() {
    }

    protected BaseBookingRequest(Parcel parcel) {
        this();
        // Reading starts with sessionId, the first string writeToParcel emits; any mismatch in
        // order would assign each string to the wrong field.
        this.sessionId.set(parcel.readString());
        this.pickupAddress.set(parcel.readString());
        this.pickupStreet.set(parcel.readString());
        this.pickupPostcode.set(parcel.readString());
        this.dropAddress.set(parcel.readString());
        this.dropStreet.set(parcel.readString());
        this.dropPostcode.set(parcel.readString());
        this.viaAddress.set(parcel.readString());
        this.viaStreet.set(parcel.readString());
        this.viaPostcode.set(parcel.readString());
        this.pickUpAt.set(parcel.readString());
        this.returnAt.set(parcel.readString());
        // pax and bags are read as strings, matching their String setters and the writeString
        // calls, not as ints.
        this.pax.set(parcel.readString());
        this.bags.set(parcel.readString());
        this.extras.set(parcel.readString());
        this.comments.set(parcel.readString());
        this.pickupAdditionalInfo.set(parcel.readString());
        this.dropOffAdditionalInfo.set(parcel.readString());
        // Both longs come back as boxed values even when 0 was written for a null, so a null id or
        // date is restored as 0.
        this.bookingID.set(Long.valueOf(parcel.readLong()));
        this.dateCreated.set(Long.valueOf(parcel.readLong()));
        // Only an int of exactly 1 becomes true; 0, or any other value such as 2, becomes false.
        // Because writeToParcel emits only 1 or 0, a true flag written as 1 reads back as true.
        this.confirmed.set(Boolean.valueOf(parcel.readInt() != 1 ? false : true));
    }

    @Override
    public final String describe() {
        // Each step appends one "name: value" line ending in a newline to the string before it,
        // giving twenty-one lines in the same order as the fields.
        String withSessionId = "sessionId: " + getSessionId() + "\n";
        String withPickupAddress = withSessionId + "pickupAddress: " + getPickupAddress() + "\n";
        String withPickupStreet = withPickupAddress + "pickupStreet: " + getPickupStreet() + "\n";
        String withPickupPostcode = withPickupStreet + "pickupPostcode: " + getPickupPostcode() + "\n";
        String withDropAddress = withPickupPostcode + "dropAddress: " + getDropAddress() + "\n";
        String withDropStreet = withDropAddress + "dropStreet: " + getDropStreet() + "\n";
        String withDropPostcode = withDropStreet + "dropPostcode: " + getDropPostcode() + "\n";
        // The via fields are read directly from their Property slots, and string concatenation
        // prints a null value as the text null.
        String withViaAddress = withDropPostcode + "viaAddress: " + this.viaAddress.get() + "\n";
        String withViaStreet = withViaAddress + "viaStreet: " + this.viaStreet.get() + "\n";
        String withViaPostcode = withViaStreet + "viaPostcode: " + this.viaPostcode.get() + "\n";
        String withPickUpAt = withViaPostcode + "pickUpAt: " + getPickUpAt() + "\n";
        String withReturnAt = withPickUpAt + "returnAt: " + getReturnAt() + "\n";
        String withPax = withReturnAt + "pax: " + getPax() + "\n";
        String withBags = withPax + "bags: " + getBags() + "\n";
        String withExtras = withBags + "extras: " + getExtras() + "\n";
        String withComments = withExtras + "comments: " + getComments() + "\n";
        String withPickupAdditionalInfo = withComments + "pickupAdditionalInfo: " + getPickupAdditionalInfo() + "\n";
        String withDropOffAdditionalInfo = withPickupAdditionalInfo + "dropOffAdditionalInfo: " + getDropOffAdditionalInfo() + "\n";
        // getBookingId, the dateCreated unboxing and the confirmed unboxing all need non-null
        // values, so describe throws NullPointerException on a request whose id, date or flag was
        // never set or read.
        String withBookingId = withDropOffAdditionalInfo + "bookingID: " + getBookingId() + "\n";
        String withDateCreated = withBookingId + "dateCreated: " + ((Long) this.dateCreated.get()).longValue() + "\n";
        return withDateCreated + "confirmed: " + ((Boolean) this.confirmed.get()).booleanValue() + "\n";
    }

    public final String getSessionId() {
        return (String) this.sessionId.get();
    }

    public final void setSessionId(String sessionId) {
        this.sessionId.set(sessionId);
    }

    public final String getPickupAddress() {
        return (String) this.pickupAddress.get();
    }

    public final void setPickupAddress(String pickupAddress) {
        this.pickupAddress.set(pickupAddress);
    }

    public final String getPickupStreet() {
        return (String) this.pickupStreet.get();
    }

    public final void setPickupStreet(String pickupStreet) {
        this.pickupStreet.set(pickupStreet);
    }

    public final String getPickupPostcode() {
        return (String) this.pickupPostcode.get();
    }

    public final void setPickupPostcode(String pickupPostcode) {
        this.pickupPostcode.set(pickupPostcode);
    }

    public final String getDropAddress() {
        return (String) this.dropAddress.get();
    }

    public final void setDropAddress(String dropAddress) {
        this.dropAddress.set(dropAddress);
    }

    public final String getDropStreet() {
        return (String) this.dropStreet.get();
    }

    public final void setDropStreet(String dropStreet) {
        this.dropStreet.set(dropStreet);
    }

    public final String getDropPostcode() {
        return (String) this.dropPostcode.get();
    }

    public final void setDropPostcode(String dropPostcode) {
        this.dropPostcode.set(dropPostcode);
    }

    public final String getPickUpAt() {
        return (String) this.pickUpAt.get();
    }

    public final void setPickUpAt(String pickUpAt) {
        this.pickUpAt.set(pickUpAt);
    }

    public final String getReturnAt() {
        return (String) this.returnAt.get();
    }

    public final void setReturnAt(String returnAt) {
        this.returnAt.set(returnAt);
    }

    public final String getPax() {
        return (String) this.pax.get();
    }

    public final void setPax(String pax) {
        this.pax.set(pax);
    }

    public final String getBags() {
        return (String) this.bags.get();
    }

    public final void setBags(String bags) {
        this.bags.set(bags);
    }

    public final String getExtras() {
        return (String) this.extras.get();
    }

    public final void setExtras(String extras) {
        this.extras.set(extras);
    }

    public final String getComments() {
        return (String) this.comments.get();
    }

    public final void setComments(String comments) {
        this.comments.set(comments);
    }

    public final String getPickupAdditionalInfo() {
        return (String) this.pickupAdditionalInfo.get();
    }

    public final void setPickupAdditionalInfo(String pickupAdditionalInfo) {
        this.pickupAdditionalInfo.set(pickupAdditionalInfo);
    }

    public final String getDropOffAdditionalInfo() {
        return (String) this.dropOffAdditionalInfo.get();
    }

    public final void setDropOffAdditionalInfo(String dropOffAdditionalInfo) {
        this.dropOffAdditionalInfo.set(dropOffAdditionalInfo);
    }

    /**
     * Unboxes the stored Long, so an unset id throws NullPointerException here instead of
     * defaulting to 0 as writeToParcel does.
     */
    public final long getBookingId() {
        return ((Long) this.bookingID.get()).longValue();
    }

    public final void setBookingId(long bookingId) {
        this.bookingID.set(Long.valueOf(bookingId));
    }

    /**
     * The date is a plain long with no unit enforced here; writeToParcel carries it as-is.
     */
    public final void setDateCreated(long dateCreated) {
        this.dateCreated.set(Long.valueOf(dateCreated));
    }

    /**
     * The flag must be set before writeToParcel or describe is called, since both unbox it without
     * a null check.
     */
    public final void setConfirmed(boolean confirmed) {
        this.confirmed.set(Boolean.valueOf(confirmed));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        long bookingIdValue;
        long dateCreatedValue;
        // Starts at 1 and drops to 0 only when the flag is false, so when this method completes
        // the written int is 1 or 0.
        int confirmedValue = 1;
        // The eighteen strings are written in the same order the Parcel constructor reads them;
        // writeString accepts null, so unset string slots need no guard.
        parcel.writeString((String) this.sessionId.get());
        parcel.writeString((String) this.pickupAddress.get());
        parcel.writeString((String) this.pickupStreet.get());
        parcel.writeString((String) this.pickupPostcode.get());
        parcel.writeString((String) this.dropAddress.get());
        parcel.writeString((String) this.dropStreet.get());
        parcel.writeString((String) this.dropPostcode.get());
        parcel.writeString((String) this.viaAddress.get());
        parcel.writeString((String) this.viaStreet.get());
        parcel.writeString((String) this.viaPostcode.get());
        parcel.writeString((String) this.pickUpAt.get());
        parcel.writeString((String) this.returnAt.get());
        parcel.writeString((String) this.pax.get());
        parcel.writeString((String) this.bags.get());
        parcel.writeString((String) this.extras.get());
        parcel.writeString((String) this.comments.get());
        parcel.writeString((String) this.pickupAdditionalInfo.get());
        parcel.writeString((String) this.dropOffAdditionalInfo.get());
        // A null id or date is written as 0 because writeLong takes a primitive.
        if (this.bookingID.get() == null) {
            bookingIdValue = 0;
        } else {
            bookingIdValue = ((Long) this.bookingID.get()).longValue();
        }
        // Written after all eighteen strings so that the constructor's two readLong calls find the
        // id first, then the date.
        parcel.writeLong(bookingIdValue);
        if (this.dateCreated.get() == null) {
            dateCreatedValue = 0;
        } else {
            dateCreatedValue = ((Long) this.dateCreated.get()).longValue();
        }
        parcel.writeLong(dateCreatedValue);
        // Unlike the id and date, the flag has no null branch, so an unset flag throws
        // NullPointerException here.
        if (!((Boolean) this.confirmed.get()).booleanValue()) {
            confirmedValue = 0;
        }
        parcel.writeInt(confirmedValue);
    }
}
