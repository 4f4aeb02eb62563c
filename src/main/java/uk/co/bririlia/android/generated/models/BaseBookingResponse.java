/*
 * Holds the reply to a booking request: a string booking id and three int settings, pollFrequency,
 * maxPollTime and maxQuotes, each in a Property slot. describe prints them as labelled lines. The
 * Parcel constructor reads the string and then the three ints in the order writeToParcel writes
 * them.
 */
package uk.co.bririlia.android.generated.models;

import android.os.Parcel;

import com.bridatro.data.property.Property;
import com.bridatro.data.core.Model;

public class BaseBookingResponse extends Model {
    private Property bookingId = new Property();
    private Property pollFrequency = new Property();
    private Property maxPollTime = new Property();
    private Property maxQuotes = new Property();

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseBookingResponse() {
    }

    protected BaseBookingResponse(Parcel parcel) {
        this();
        // Here the booking id is a String read with readString, so it must stay a String on the
        // write side too.
        this.bookingId.set(parcel.readString());
        this.pollFrequency.set(Integer.valueOf(parcel.readInt()));
        this.maxPollTime.set(Integer.valueOf(parcel.readInt()));
        this.maxQuotes.set(Integer.valueOf(parcel.readInt()));
    }

    @Override
    public final String describe() {
        String withBookingId = "bookingId: " + getBookingId() + "\n";
        String withPollFrequency = withBookingId + "pollFrequency: " + this.getPollFrequency() + "\n";
        // maxPollTime and maxQuotes are unboxed directly and getPollFrequency also unboxes, so
        // describe throws NullPointerException unless all three ints were set or read.
        String withMaxPollTime = withPollFrequency + "maxPollTime: " + ((Integer) this.maxPollTime.get()).intValue() + "\n";
        return withMaxPollTime + "maxQuotes: " + ((Integer) this.maxQuotes.get()).intValue() + "\n";
    }

    public final void setBookingId(String bookingId) {
        this.bookingId.set(bookingId);
    }

    public final String getBookingId() {
        return (String) this.bookingId.get();
    }

    public final void setPollFrequency(int pollFrequency) {
        this.pollFrequency.set(Integer.valueOf(pollFrequency));
    }

    /**
     * Requires a stored Integer; an unset value throws NullPointerException here.
     */
    public final int getPollFrequency() {
        return ((Integer) this.pollFrequency.get()).intValue();
    }

    public final void setMaxPollTime(int maxPollTime) {
        this.maxPollTime.set(Integer.valueOf(maxPollTime));
    }

    public final void setMaxQuotes(int maxQuotes) {
        this.maxQuotes.set(Integer.valueOf(maxQuotes));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int pollFrequencyValue;
        int maxPollTimeValue;
        // Starts at 0 and is overwritten only when a value is stored, which gives the same
        // null-to-0 mapping as the if/else used for the other two ints.
        int maxQuotesValue = 0;
        parcel.writeString((String) this.bookingId.get());
        if (this.pollFrequency.get() == null) {
            pollFrequencyValue = 0;
        } else {
            pollFrequencyValue = ((Integer) this.pollFrequency.get()).intValue();
        }
        parcel.writeInt(pollFrequencyValue);
        if (this.maxPollTime.get() == null) {
            maxPollTimeValue = 0;
        } else {
            maxPollTimeValue = ((Integer) this.maxPollTime.get()).intValue();
        }
        parcel.writeInt(maxPollTimeValue);
        if (this.maxQuotes.get() != null) {
            maxQuotesValue = ((Integer) this.maxQuotes.get()).intValue();
        }
        parcel.writeInt(maxQuotesValue);
    }
}
