/*
 * A parcelable model that writes nothing to a parcel and reads nothing back, so a round trip
 * always gives a fresh empty instance.
 */
package uk.co.bririlia.android.generated.models;

import android.os.Parcel;

import com.bridatro.data.core.Model;

/**
 * Base of GpsPoint; it holds no field that any code reads.
 */
public class BaseGpsPoint extends Model {
    @Override
    public int describeContents() {
        return 0;
    }

    public BaseGpsPoint() {
    }

    protected BaseGpsPoint(Parcel parcel) {
        this();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
