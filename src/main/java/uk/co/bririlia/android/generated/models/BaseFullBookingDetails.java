/*
 * Holds contact and method details for a booking: two phone strings, an email, a session id and a
 * method string, each in a Property slot with typed accessors. describe prints one labelled line
 * per field. writeToParcel and the Parcel constructor move the five strings in the same fixed
 * order, phone first and method last.
 */
package uk.co.bririlia.android.generated.models;

import android.os.Parcel;

import com.bridatro.data.property.Property;
import com.bridatro.data.core.Model;

public class BaseFullBookingDetails extends Model {
    private Property phone = new Property();
    private Property phone2 = new Property();
    private Property email = new Property();
    private Property sessionId = new Property();
    private Property method = new Property();

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseFullBookingDetails() {
    }

    protected BaseFullBookingDetails(Parcel parcel) {
        this();
        this.phone.set(parcel.readString());
        this.phone2.set(parcel.readString());
        this.email.set(parcel.readString());
        this.sessionId.set(parcel.readString());
        this.method.set(parcel.readString());
    }

    @Override
    public final String describe() {
        String withPhone = "phone: " + getPhone() + "\n";
        String withPhone2 = withPhone + "phone2: " + getPhone2() + "\n";
        String withEmail = withPhone2 + "email: " + getEmail() + "\n";
        // sessionId is read straight from its slot; like the other string fields, it prints as
        // null when unset instead of throwing, since no unboxing is involved.
        String withSessionId = withEmail + "sessionId: " + this.sessionId.get() + "\n";
        return withSessionId + "method: " + getMethod() + "\n";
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

    public final void setSessionId(String sessionId) {
        this.sessionId.set(sessionId);
    }

    public final void setMethod(String method) {
        this.method.set(method);
    }

    public final String getMethod() {
        return (String) this.method.get();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // All five fields are strings and writeString accepts null, so no null checks are needed;
        // reordering these calls without changing the constructor would swap values between fields
        // such as phone and phone2.
        parcel.writeString((String) this.phone.get());
        parcel.writeString((String) this.phone2.get());
        parcel.writeString((String) this.email.get());
        parcel.writeString((String) this.sessionId.get());
        parcel.writeString((String) this.method.get());
    }
}
