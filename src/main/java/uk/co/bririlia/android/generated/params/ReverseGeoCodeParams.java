/*
 * Builds the query parameters for a reverse geocoding request: a latlng value supplied by the
 * caller and a sensor value that the constructor preset to normalized "true". The body is always
 * an empty map. The two strings are parcelled in a fixed order: latLng first, then sensor.
 */
package uk.co.bririlia.android.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.bridatro.data.core.Params;
import com.bridatro.data.property.Property;
import com.bridatro.data.typecast.UrlTypecaster;

import java.util.HashMap;

public class ReverseGeoCodeParams extends Params {
    private Property latLng, sensor;
    private String getLatLng() {
        return (String) latLng.get();
    }
    private String getSensor() {
        return (String) sensor.get();
    }
    public ReverseGeoCodeParams(){
        super();
        setTypecaster(new UrlTypecaster());
        latLng = new Property();
        sensor = new Property();
        // The sensor is set to a default here because no setter exists for it, so every new
        // instance sends sensor=true.
        sensor.set(getTypecaster().normalize("true"));
    }
    @Override
    public final String describe() {
        String buffer = "";
        buffer += "latlng: " + getLatLng() + "\n";
        buffer += "sensor: " + getSensor() + "\n";
        return buffer;
    }
    @Override
    public final HashMap getBodyParams() {
        return new HashMap();
    }
    @Override
    public final HashMap getQueryParams() {
        // Both values are normalized again on the way out, under the keys latlng and sensor.
        HashMap rootMap = new HashMap();
        rootMap.put("latlng", getTypecaster().normalize(getLatLng()));
        rootMap.put("sensor", getTypecaster().normalize(getSensor()));
        return rootMap;
    }
    public final void setLatLng(String value) {
        latLng.set(value);
    }

    protected ReverseGeoCodeParams(Parcel parcel) {
        // this() supplies the typecaster and the default sensor, and the value read from the
        // parcel then overwrites that default.
        this();
        // latLng is read before sensor, which is the order writeToParcel writes them.
        this.latLng.set(parcel.readString());
        this.sensor.set(parcel.readString());
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString((String)this.latLng.get());
        dest.writeString((String)this.sensor.get());
    }
    public static final Parcelable.Creator  CREATOR = new ReverseGeoCodeParamsCreator();
}
