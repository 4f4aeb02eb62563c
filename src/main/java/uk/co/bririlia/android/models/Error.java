/*
 * Wraps the generated error model, adding the CREATOR that Android looks up to rebuild it from a
 * Parcel.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import uk.co.bririlia.android.generated.models.BaseError;

public class Error extends BaseError
{
    public static final Parcelable.Creator CREATOR = new ErrorCreator();

    public Error()
    {
        super();
    }

    public Error(Parcel in)
    {
        super(in);
    }
}
