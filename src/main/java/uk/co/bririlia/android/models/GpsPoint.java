/*
 * Wraps the generated GPS point model, adding the CREATOR that Android looks up to rebuild it from
 * a Parcel.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import uk.co.bririlia.android.generated.models.BaseGpsPoint;

public class GpsPoint extends BaseGpsPoint
{
    public static final Parcelable.Creator CREATOR = new GpsPointCreator();

    public GpsPoint()
    {
    	super();
    }

    public GpsPoint(Parcel in)
    {
    	super(in);
    }

}
