/*
 * Wraps the generated address-list model, adding the CREATOR that Android looks up to rebuild it
 * from a Parcel.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import uk.co.bririlia.android.generated.models.BaseAddresses;

public class Addresses extends BaseAddresses
{
    public static final Parcelable.Creator CREATOR = new AddressesCreator();

    public Addresses()
    {
        super();
    }

    public Addresses(Parcel in)
    {
        super(in);
    }
}
