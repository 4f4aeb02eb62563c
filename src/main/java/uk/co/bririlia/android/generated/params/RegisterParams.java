/*
 * Holds the four registration fields in Property objects and sends them as request body
 * parameters, each passed through the UrlTypecaster's normalize, with an empty query map. The
 * setters fill the properties, and describe renders them as text. writeToParcel and the Parcel
 * constructor move the same four strings across a Parcel in one fixed order, and the static
 * CREATOR field lets Android rebuild instances through RegisterParamsCreator.
 */
package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.bridatro.data.core.Params;
import com.bridatro.data.property.Property;
import com.bridatro.data.typecast.UrlTypecaster;

import java.util.HashMap;

public class RegisterParams extends Params {
    private Property name, mobile, email, password;
    private String getName() {
        return (String) name.get();
    }
    private String getMobile() {
        return (String) mobile.get();
    }
    private String getEmail() {
        return (String) email.get();
    }
    private String getPassword() {
        return (String) password.get();
    }
    /**
     * The typecaster is set before the properties are created, because describe, getBodyParams and
     * the getters depend on getTypecaster() and the Property fields.
     */
    public RegisterParams(){
        super();
        setTypecaster(new UrlTypecaster());
        name = new Property();
        mobile = new Property();
        email = new Property();
        password = new Property();
    }
    @Override
    public final String describe() {
        // Produces one line per field, for example "name: Ann\nmobile: 07000\n" followed by the
        // email and password lines.
        String buffer = "";
        buffer += "name: " + getName() + "\n";
        buffer += "mobile: " + getMobile() + "\n";
        buffer += "email: " + getEmail() + "\n";
        buffer += "password: " + getPassword() + "\n";
        return buffer;
    }
    @Override
    public final HashMap getBodyParams() {
        // Keys match the field names, and each value is the normalized string, so four entries are
        // always returned.
        HashMap rootMap = new HashMap();
        rootMap.put("name", getTypecaster().normalize(getName()));
        rootMap.put("mobile", getTypecaster().normalize(getMobile()));
        rootMap.put("email", getTypecaster().normalize(getEmail()));
        rootMap.put("password", getTypecaster().normalize(getPassword()));
        return rootMap;
    }
    @Override
    public final HashMap getQueryParams() {
        return new HashMap();
    }
    public final void setName(String value) {
        name.set(value);
    }
    public final void setMobile(String value) {
        mobile.set(value);
    }
    public final void setEmail(String value) {
        email.set(value);
    }
    public final void setPassword(String value) {
        password.set(value);
    }

    protected RegisterParams(Parcel parcel) {
        // this() runs first so the typecaster and the four Property objects exist before set is
        // called on them; without it the fields would be null.
        this();
        // Reads follow the write order of writeToParcel, which is name, mobile, email, password;
        // reordering either side swaps values between fields.
        this.name.set(parcel.readString());
        this.mobile.set(parcel.readString());
        this.email.set(parcel.readString());
        this.password.set(parcel.readString());
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString((String)this.name.get());
        dest.writeString((String)this.mobile.get());
        dest.writeString((String)this.email.get());
        dest.writeString((String)this.password.get());
    }
    /**
     * Android finds this static field named CREATOR when it unparcels a RegisterParams.
     */
    public static final Parcelable.Creator  CREATOR = new RegisterParamsCreator();
}
