/*
 * Wraps the generated user details model, adding the CREATOR that Android looks up to rebuild it
 * from a Parcel.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import uk.co.bririlia.android.generated.models.BaseUserDetails;

public class UserDetails extends BaseUserDetails
{
    public static final Parcelable.Creator CREATOR = new UserDetailsCreator();

    public UserDetails()
    {
    	super();
    }

    public UserDetails(Parcel in)
    {
    	super(in);
    }

}
