/*
 * Wraps the generated full booking details model, adding the CREATOR that Android looks up to
 * rebuild instances from a Parcel.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import uk.co.bririlia.android.generated.models.BaseFullBookingDetails;

public class FullBookingDetails extends BaseFullBookingDetails
{
    public static final Parcelable.Creator CREATOR = new FullBookingDetailsCreator();

    public FullBookingDetails()
    {
        super();
    }

    public FullBookingDetails(Parcel in)
    {
        super(in);
    }

}
