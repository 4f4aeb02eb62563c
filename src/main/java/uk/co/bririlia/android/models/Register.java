/*
 * Wraps the generated registration model, adding the CREATOR that Android looks up to rebuild it
 * from a Parcel.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import uk.co.bririlia.android.generated.models.BaseRegister;

public class Register extends BaseRegister
{
    public static final Parcelable.Creator CREATOR = new RegisterCreator();

    public Register()
    {
    	super();
    }

    public Register(Parcel in)
    {
    	super(in);
    }

}
