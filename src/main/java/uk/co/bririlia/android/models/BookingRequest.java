/*
 * Booking request model built on a generated base class. Both constructors and reset() force
 * confirmed to false, so a freshly built or parcelled request always starts unconfirmed. reset()
 * also blanks bags, pax, comments and returnAt after the base reset. toPickupAddress and
 * toDropAddress rebuild Address objects from the flat fields that BookingDetails.toBookingRequest
 * fills.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import uk.co.bririlia.android.generated.models.BaseBookingRequest;

public class BookingRequest extends BaseBookingRequest implements Serializable
{
    public static final Parcelable.Creator CREATOR = new BookingRequestCreator();

    public BookingRequest()
    {
        super();
        setConfirmed(false);
    }

    public BookingRequest(Parcel in)
    {
        super(in);
        // Runs after the Parcel is read, so any confirmed value in the Parcel is overwritten.
        setConfirmed(false);
    }

    @Override
    public final void reset()
    {
        super.reset();
        setBags("");
        setPax("");
        setComments("");
        setReturnAt("");
        setConfirmed(false);
    }

    public final Address toPickupAddress()
    {
        // The new Address keeps type 0, so its toParams keys have no prefix until setType is
        // called.
        Address address = new Address();
        address.setAddress(getPickupAddress());
        address.setPostcode(getPickupPostcode());
        address.setStreet(getPickupStreet());
        address.setAdditionalInfo(getPickupAdditionalInfo());
        return address;
    }

    public final Address toDropAddress()
    {
        Address address = new Address();
        address.setAddress(getDropAddress());
        address.setPostcode(getDropPostcode());
        address.setStreet(getDropStreet());
        address.setAdditionalInfo(getDropOffAdditionalInfo());
        return address;
    }
}
