/*
 * Holds a place as an address string with latitude and longitude doubles, prints them as labelled
 * lines, and flattens them to a Parcel as one string then two doubles, which are read back in that
 * order. The gpsPoint field is neither written nor read, so a restored instance holds a newly
 * constructed GpsPoint.
 */
package uk.co.bririlia.android.generated.models;

import android.os.Parcel;

import com.bridatro.data.property.Property;
import com.bridatro.data.core.Model;

import uk.co.bririlia.android.models.GpsPoint;

public class BasePlacemark extends Model {
    private GpsPoint gpsPoint = new GpsPoint();
    private Property address = new Property();
    private Property latitude = new Property();
    private Property longitude = new Property();

    @Override
    public int describeContents() {
        return 0;
    }

    public BasePlacemark() {
    }

    protected BasePlacemark(Parcel parcel) {
        this();
        this.address.set(parcel.readString());
        this.latitude.set(Double.valueOf(parcel.readDouble()));
        this.longitude.set(Double.valueOf(parcel.readDouble()));
    }

    @Override
    public final String describe() {
        String withAddress = "address: " + this.address.get() + "\n";
        // Both coordinates are unboxed, so describe throws NullPointerException unless both slots
        // hold values.
        String withLatitude = withAddress + "latitude: " + ((Double) this.latitude.get()).doubleValue() + "\n";
        return withLatitude + "longitude: " + ((Double) this.longitude.get()).doubleValue() + "\n";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        double latitudeValue;
        // Null coordinates are written as 0.0, so they come back from the constructor as 0.0, not
        // null.
        double longitudeValue = 0.0d;
        parcel.writeString((String) this.address.get());
        if (this.latitude.get() == null) {
            latitudeValue = 0.0d;
        } else {
            latitudeValue = ((Double) this.latitude.get()).doubleValue();
        }
        parcel.writeDouble(latitudeValue);
        if (this.longitude.get() != null) {
            longitudeValue = ((Double) this.longitude.get()).doubleValue();
        }
        parcel.writeDouble(longitudeValue);
    }
}
