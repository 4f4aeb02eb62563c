/*
 * Wraps the generated booking response model, adding the CREATOR that Android looks up to rebuild
 * instances from a Parcel.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import uk.co.bririlia.android.generated.models.BaseBookingResponse;

public class BookingResponse extends BaseBookingResponse
{
    public static final Parcelable.Creator CREATOR = new BookingResponseCreator();

    public BookingResponse()
    {
        super();
    }

    public BookingResponse(Parcel in)
    {
        super(in);
    }

}
