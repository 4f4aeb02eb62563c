/*
 * Setters fill in a local booking, and setQuote copies the quote's price and company name.
 * toBookingRequest copies the fields into a BookingRequest, moving the pickup and return times so
 * their offsets are measured from now instead of from the booking time. toString renders an HTML
 * summary from the quote's departure time and both addresses, and equals and hashCode depend on
 * it. A quote and both addresses must therefore be set before toString, equals, hashCode,
 * isExpired or toBookingRequest is called, or a NullPointerException follows.
 */
package uk.co.bririlia.android.models;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import uk.co.bririlia.android.custom.BririliaActivity;

/**
 * Booking kept on the device: pax, bags, addresses, chosen quote and status flags. Equality uses its
 * rendered summary text.
 */
public final class BookingDetails implements Serializable
{
    private String pax;

    private String bags;

    private String pickupText;

    private String dropText;

    private String comments;

    private String requests;

    private boolean rated;

    private boolean confirmed;

    private boolean flight;

    private int statusCode;

    /**
     * Moment of booking in epoch millis. toBookingRequest uses it as the base for shifting times.
     */
    private long bookedAt;

    /**
     * Pickup moment in epoch millis, 0 until set.
     */
    private long pickupTime;

    /**
     * Stays -1 until a journey id is set.
     */
    private long journeyId = -1;

    /**
     * Return moment in epoch millis. A value of 0 means there is no return trip.
     */
    private long returnTime;

    private Address pickupAddress = null;

    private Address dropAddress = null;

    private Quote quote;

    private String returnAt = "";

    private ArrayList extras;

    /**
     * Formats the quote's departure time for the toString heading, using the device's default
     * locale and time zone.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Null until setQuote copies the quote's amount into it.
     */
    private String price;

    private String companyName;

    public BookingDetails()
    {
        this.bookedAt = 0L;
        this.pickupTime = 0L;
        this.returnTime = 0L;

        this.extras = new ArrayList();
        this.confirmed = false;

        this.rated = false;
        this.statusCode = -1;
        this.flight = false;

        this.companyName = null;

        this.price = null;

        this.dateFormat = new SimpleDateFormat("d MMM yyyy HH:mm");
    }

    /**
     * The quote must not be null. Its amount is kept as the price, and its company name too.
     */
    public final void setQuote(Quote quote)
    {
        this.quote = quote;
        this.price = quote.getAmount();
        this.companyName = quote.getCompanyName();
    }

    /**
     * The address must not be null. Its single-line text is captured now, so later edits to the
     * same Address object change getPickupAddress but not the captured text.
     */
    public final void setPickupAddress(Address address)
    {
        this.pickupAddress = address;
        this.pickupText = address.toSingleLine();
    }

    public final void setDropAddress(Address address)
    {
        this.dropAddress = address;
        this.dropText = address.toSingleLine();
    }

    public final void setPax(String pax)
    {
        this.pax = pax;
    }

    public final void setRequests(String requests)
    {
        this.requests = requests;
    }

    public final void setBags(String bags)
    {
        this.bags = bags;
    }

    public final void setComments(String comments)
    {
        this.comments = comments;
    }

    public final void setBookedAt(long millis)
    {
        this.bookedAt = millis;
    }

    public final void setPickupTime(long millis)
    {
        this.pickupTime = millis;
    }

    public final void setReturnTime(long millis)
    {
        this.returnTime = millis;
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

    public final boolean isRated()
    {
        return rated;
    }

    public final void setRated(boolean b)
    {
        this.rated = b;
    }

    public final void setFlight(boolean b)
    {
        this.flight = b;
    }

    /**
     * Active only means not rated; confirmation and the flight flag do not affect it.
     */
    public final boolean isActive()
    {
        return !rated;
    }

    public final BookingRequest toBookingRequest()
    {
        BookingRequest br = new BookingRequest();

        br.setBags(bags);
        br.setPax(pax);

        // Example: booked at 1,000,000 ms with pickup at 4,600,000 ms, and sent at 9,000,000 ms,
        // gives a pickup of 12,600,000 ms, still one hour after "now".
        long bAt = this.bookedAt;

        br.setDateCreated(bAt);
        // shift the stored times so they keep their offset from the moment of booking
        br.setPickUpAt(BririliaActivity.formatDate(this.pickupTime - bAt + System.currentTimeMillis()));

        // Both addresses must already be set. A null pickup or drop address throws
        // NullPointerException here.
        br.setPickupAdditionalInfo(this.pickupAddress.getAdditionalInfo());
        br.setPickupAddress(this.pickupAddress.getAddress());
        br.setPickupStreet(this.pickupAddress.getStreet());
        br.setPickupPostcode(this.pickupAddress.getPostcode());

        br.setDropOffAdditionalInfo(this.dropAddress.getAdditionalInfo());
        br.setDropAddress(this.dropAddress.getAddress());
        br.setDropStreet(this.dropAddress.getStreet());
        br.setDropPostcode(this.dropAddress.getPostcode());

        br.setConfirmed(this.confirmed);
        br.setComments(this.comments);
        br.setExtras(this.requests);
        // The return time is shifted as the pickup is; a stored 0 means no return, and none is set.
        if (this.returnTime != 0)
            br.setReturnAt(BririliaActivity.formatDate(this.returnTime - bAt + System.currentTimeMillis()));

        return br;
    }

    /**
     * The booking counts as expired once the quote's departure millis fall before the current
     * time. It needs a quote.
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
        // Bookings whose summaries match, ignoring case, compare equal even if pax, bags or flags
        // differ.
        BookingDetails other = (BookingDetails) o;

        return this.toString().equalsIgnoreCase(other.toString());
    }

    @Override
    public final int hashCode()
    {
        return toString().hashCode();
    }

    public final boolean isFlight()
    {
        return flight;
    }

    @Override
    public final String toString()
    {
        StringBuilder result = new StringBuilder();

        // The summary is the formatted departure in bold, then "from:" and "to:" lines holding
        // each address's lower-cased single-line text, joined by "<br>".
        long time = this.quote.getDepartureMillis();

        result.append("<b>" + this.dateFormat.format(new Date(time))).append("</b><br>");

        result.append("<b>from:</b> ").append(this.pickupAddress.toSingleLine().toLowerCase()).append("<br>");
        result.append("<b>to:</b> ").append(this.dropAddress.toSingleLine().toLowerCase());

        return result.toString();
    }

    public final String getCompanyName()
    {
        return companyName;
    }

    public final String getPrice()
    {
        return price;
    }

    public final long getJourneyId()
    {
        return journeyId;
    }

    public final void setJourneyId(long journeyId)
    {
        this.journeyId = journeyId;
    }

    public final void setReturnAt(String returnAt)
    {
        this.returnAt = returnAt;
    }

    public final String getReturnAt()
    {
        return returnAt;
    }
}
