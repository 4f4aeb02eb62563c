/*
 * Wraps the generated placemark model, adding the CREATOR that Android looks up to rebuild it from
 * a Parcel.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import uk.co.bririlia.android.generated.models.BasePlacemark;

public class Placemark extends BasePlacemark
{
    public static final Parcelable.Creator CREATOR = new PlacemarkCreator();

    public Placemark()
    {
    	super();
    }

    public Placemark(Parcel in)
    {
    	super(in);
    }

}
