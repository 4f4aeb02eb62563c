/*
 * Wraps the generated auth session model, adding the CREATOR that Android looks up to rebuild
 * instances from a Parcel.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import uk.co.bririlia.android.generated.models.BaseAuthSession;

public class AuthSession extends BaseAuthSession
{

    public static final Parcelable.Creator CREATOR = new AuthSessionCreator();

    public AuthSession()
    {
        super();
    }

    public AuthSession(Parcel in)
    {
        super(in);
    }

}
