/*
 * Carries a user id and a numeric pin as request body parameters for verification, with an empty
 * query map. The pin is stored boxed in its Property and is turned into text only when
 * getBodyParams builds the map. writeToParcel and the Parcel constructor move the id as a string
 * and the pin as an int, in that order.
 */
package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.bridatro.data.core.Params;
import com.bridatro.data.property.Property;
import com.bridatro.data.typecast.UrlTypecaster;

import java.util.HashMap;

public class VerifyParams extends Params {
    private Property userId, pin;
    private String getUserId() {
        return (String) userId.get();
    }
    /**
     * Unboxes the stored Integer, so this call expects setPin or the parcel constructor to have
     * stored a value first.
     */
    private int getPin() {
        return (Integer) pin.get();
    }
    public VerifyParams(){
        super();
        setTypecaster(new UrlTypecaster());
        userId = new Property();
        pin = new Property();
    }
    @Override
    public final String describe() {
        String buffer = "";
        buffer += "userId: " + getUserId() + "\n";
        buffer += "pin: " + getPin() + "\n";
        return buffer;
    }
    @Override
    public final HashMap getBodyParams() {
        HashMap rootMap = new HashMap();
        rootMap.put("userId", getTypecaster().normalize(getUserId()));
        // The int pin goes through intToString instead of normalize, so for example 4821 becomes
        // its text form in the map.
        rootMap.put("pin", getTypecaster().intToString(getPin()));
        return rootMap;
    }
    @Override
    public final HashMap getQueryParams() {
        return new HashMap();
    }
    public final void setUserId(String value) {
        userId.set(value);
    }
    public final void setPin(int value) {
        pin.set(value);
    }

    protected VerifyParams(Parcel parcel) {
        this();
        this.userId.set(parcel.readString());
        // The pin is read with readInt after the string, which mirrors writeToParcel.
        this.pin.set(parcel.readInt());
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString((String)this.userId.get());
        dest.writeInt((Integer)this.pin.get());
    }
    public static final Parcelable.Creator  CREATOR = new VerifyParamsCreator();
}
