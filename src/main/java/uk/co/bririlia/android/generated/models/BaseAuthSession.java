/*
 * Holds a signed-in session: token, session id, a via-address limit and contact strings, each in a
 * Property slot with typed accessors. describe joins them into labelled lines. writeToParcel and
 * the Parcel constructor move them in one fixed order, with the int limit third between the
 * strings, so reordering one side without the other would shift every later field.
 */
package uk.co.bririlia.android.generated.models;

import android.os.Parcel;

import com.bridatro.data.property.Property;
import com.bridatro.data.core.Model;

public class BaseAuthSession extends Model {
    private Property authToken = new Property();
    private Property sessionId = new Property();
    private Property maxViaAddresses = new Property();
    private Property name = new Property();
    private Property email = new Property();
    private Property mobile = new Property();

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseAuthSession() {
    }

    protected BaseAuthSession(Parcel parcel) {
        this();
        this.authToken.set(parcel.readString());
        this.sessionId.set(parcel.readString());
        // The limit is read as a primitive int, so a null limit that was written as 0 returns as
        // 0.
        this.maxViaAddresses.set(Integer.valueOf(parcel.readInt()));
        this.name.set(parcel.readString());
        this.email.set(parcel.readString());
        this.mobile.set(parcel.readString());
    }

    @Override
    public final String describe() {
        String text = "authToken: " + getAuthToken() + "\n";
        text += "sessionId: " + this.getSessionId() + "\n";
        // getMaxViaAddresses unboxes, so describe throws NullPointerException when no limit was
        // set or read.
        text += "maxViaAddresses: " + this.getMaxViaAddresses() + "\n";
        text += "name: " + this.getName() + "\n";
        text += "email: " + this.getEmail() + "\n";
        return text + "mobile: " + this.getMobile() + "\n";
    }

    public final void setAuthToken(String authToken) {
        this.authToken.set(authToken);
    }

    public final String getAuthToken() {
        return (String) this.authToken.get();
    }

    public final void setSessionId(String sessionId) {
        this.sessionId.set(sessionId);
    }

    public final String getSessionId() {
        return (String) this.sessionId.get();
    }

    public final void setMaxViaAddresses(int maxViaAddresses) {
        this.maxViaAddresses.set(Integer.valueOf(maxViaAddresses));
    }

    /**
     * Requires a stored Integer; with none, the unboxing throws NullPointerException.
     */
    public final int getMaxViaAddresses() {
        return ((Integer) this.maxViaAddresses.get()).intValue();
    }

    public final void setName(String name) {
        this.name.set(name);
    }

    public final String getName() {
        return (String) this.name.get();
    }

    public final void setEmail(String email) {
        this.email.set(email);
    }

    public final String getEmail() {
        return (String) this.email.get();
    }

    public final void setMobile(String mobile) {
        this.mobile.set(mobile);
    }

    public final String getMobile() {
        return (String) this.mobile.get();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int maxViaAddressesValue;
        parcel.writeString((String) this.authToken.get());
        parcel.writeString((String) this.sessionId.get());
        // Null maps to 0 because writeInt takes a primitive; the strings around it may be null
        // since writeString accepts null.
        if (this.maxViaAddresses.get() == null) {
            maxViaAddressesValue = 0;
        } else {
            maxViaAddressesValue = ((Integer) this.maxViaAddresses.get()).intValue();
        }
        // Written third so that the constructor's readInt lines up after the two strings.
        parcel.writeInt(maxViaAddressesValue);
        parcel.writeString((String) this.name.get());
        parcel.writeString((String) this.email.get());
        parcel.writeString((String) this.mobile.get());
    }
}
