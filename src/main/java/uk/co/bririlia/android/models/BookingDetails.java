package uk.co.bririlia.android.models;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import uk.co.bririlia.android.custom.BririliaActivity;

/**
 * Booking kept on the device: contact, addresses, chosen quote and status flags. Equality uses its
 * rendered summary text.
 */
public final class BookingDetails implements Serializable
{
    private String contactName;

    private String contactPhone;

    private String pickupText;

    private String dropText;

    private String notes;

    private String reference;

    private boolean cancelled;

    private boolean confirmed;

    private boolean submitted;

    private int statusCode;

    private long bookedAt;

    private long pickupTime;

    /**
     * Stays -1 until a wait time is set.
     */
    private long waitTime = -1;

    private long dropOffTime;

    private Address pickupAddress = null;

    private Address dropAddress = null;

    private Quote quote;

    private String comment = "";

    private ArrayList extras;

    private SimpleDateFormat dateFormat;

    private String quoteId;

    private String quoteDescription;

    public BookingDetails()
    {
        this.bookedAt = 0L;
        this.pickupTime = 0L;
        this.dropOffTime = 0L;

        this.extras = new ArrayList();
        this.confirmed = false;

        this.cancelled = false;
        this.statusCode = -1;
        this.submitted = false;

        this.quoteDescription = null;

        this.quoteId = null;

        // Day, short month, year and 24-hour time in the default locale. Only toString uses it.
        this.dateFormat = new SimpleDateFormat("d MMM yyyy HH:mm");
    }

    /**
     * The quote must not be null. The id field takes the quote's amount and the description takes
     * its company name.
     */
    public final void setQuote(Quote quote)
    {
        this.quote = quote;
        this.quoteId = quote.getAmount();
        this.quoteDescription = quote.getCompanyName();
    }

    public final void setPickupAddress(Address address)
    {
        this.pickupAddress = address;
        // The single-line text is captured now, so later edits to the address do not change it.
        // The address must not be null.
        this.pickupText = address.toSingleLine();
    }

    public final void setDropAddress(Address address)
    {
        this.dropAddress = address;
        // The single-line text is captured now; the address must not be null.
        this.dropText = address.toSingleLine();
    }

    public final void setContactName(String name)
    {
        this.contactName = name;
    }

    public final void setReference(String reference)
    {
        this.reference = reference;
    }

    public final void setContactPhone(String phone)
    {
        this.contactPhone = phone;
    }

    public final void setNotes(String notes)
    {
        this.notes = notes;
    }

    public final void setBookedAt(long millis)
    {
        this.bookedAt = millis;
    }

    public final void setPickupTime(long millis)
    {
        this.pickupTime = millis;
    }

    public final void setDropOffTime(long millis)
    {
        this.dropOffTime = millis;
    }

    public final Address getPickupAddress()
    {
        return pickupAddress;
    }

    public final Address getDropAddress()
    {
        return dropAddress;
    }

    public final Quote getQuote()
    {
        return quote;
    }

    public final void setConfirmed(boolean b)
    {
        this.confirmed = b;
    }

    public final boolean isCancelled()
    {
        return cancelled;
    }

    public final void setCancelled(boolean b)
    {
        this.cancelled = b;
    }

    public final void setSubmitted(boolean b)
    {
        this.submitted = b;
    }

    /**
     * Active only means not cancelled; confirmation and submission do not affect it.
     */
    public final boolean isActive()
    {
        return !cancelled;
    }

    public final BookingRequest toBookingRequest()
    {
        BookingRequest br = new BookingRequest();

        br.setBags(contactPhone);
        br.setPax(contactName);

        // Example: booked at 1000 with pickup at 4600 sends a pickup time of now plus 3600 ms.
        long bAt = this.bookedAt;

        br.setDateCreated(bAt);
        // shift the stored times so they keep their offset from the moment of booking
        br.setPickUpAt(BririliaActivity.formatDate(this.pickupTime - bAt + System.currentTimeMillis()));

        // Both addresses must be set before calling, or this throws.
        br.setPickupAdditionalInfo(this.pickupAddress.getAdditionalInfo());
        br.setPickupAddress(this.pickupAddress.getAddress());
        br.setPickupStreet(this.pickupAddress.getStreet());
        br.setPickupPostcode(this.pickupAddress.getPostcode());

        br.setDropOffAdditionalInfo(this.dropAddress.getAdditionalInfo());
        br.setDropAddress(this.dropAddress.getAddress());
        br.setDropStreet(this.dropAddress.getStreet());
        br.setDropPostcode(this.dropAddress.getPostcode());

        br.setConfirmed(this.confirmed);
        br.setComments(this.notes);
        br.setExtras(this.reference);
        // The return time is shifted as the pickup is; a stored 0 means no return, and none is set.
        if (this.dropOffTime != 0)
            br.setReturnAt(BririliaActivity.formatDate(this.dropOffTime - bAt + System.currentTimeMillis()));

        return br;
    }

    /**
     * Expired once the quote's departure time is in the past. Needs a quote.
     */
    public final boolean isExpired()
    {
        return this.quote.getDepartureMillis() < System.currentTimeMillis();
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        // Bookings whose summaries match, ignoring case, compare equal even if contacts or flags
        // differ.
        BookingDetails other = (BookingDetails) o;

        return this.toString().equalsIgnoreCase(other.toString());
    }

    @Override
    public final int hashCode()
    {
        return toString().hashCode();
    }

    public final boolean isSubmitted()
    {
        return submitted;
    }

    @Override
    public final String toString()
    {
        StringBuilder result = new StringBuilder();

        // The summary needs the quote and both addresses set. It shows the quote's departure time,
        // not pickupTime.
        long time = this.quote.getDepartureMillis();

        result.append("<b>" + this.dateFormat.format(new Date(time))).append("</b><br>");

        result.append("<b>from:</b> ").append(this.pickupAddress.toSingleLine().toLowerCase()).append("<br>");
        result.append("<b>to:</b> ").append(this.dropAddress.toSingleLine().toLowerCase());

        return result.toString();
    }

    public final String getQuoteDescription()
    {
        return quoteDescription;
    }

    public final String getQuoteId()
    {
        return quoteId;
    }

    public final long getWaitTime()
    {
        return waitTime;
    }

    public final void setWaitTime(long waitTime)
    {
        this.waitTime = waitTime;
    }

    public final void setComment(String comment)
    {
        this.comment = comment;
    }

    public final String getComment()
    {
        return comment;
    }
}
