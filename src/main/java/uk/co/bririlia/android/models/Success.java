/*
 * Wraps the generated success model, adding the CREATOR that Android looks up to rebuild it from a
 * Parcel.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import uk.co.bririlia.android.generated.models.BaseSuccess;

public class Success extends BaseSuccess
{
    public static final Parcelable.Creator CREATOR = new SuccessCreator();

    public Success()
    {
    	super();
    }

    public Success(Parcel in)
    {
    	super(in);
    }

}
