package uk.co.bririlia.android.generated.parser;

import com.bridatro.data.core.Container;
import com.bridatro.data.json.JsonCursor;
import com.bridatro.data.json.JsonParser;

import uk.co.bririlia.android.models.BookingResponse;

/**
 * Generated Parse class for Booking.
 * 
 */
 public final class BookingParser extends JsonParser {
    /**
     * Generated Parse function implemented for JSON.
     * 
     * @param api the cursor to read from
     * 
     * @return Container containing parsed data objects
     */
    @Override public final Container parse(JsonCursor api) {
                api.begin(true);
                // Each outer item becomes one BookingResponse.
                while (api.next()) {
                    BookingResponse bookingBooking = new BookingResponse();
                    bookingBooking.setBookingId(converter().asString(api.get("bookingId")));
                    // pollFrequency, maxPollTime and maxQuotes are all converted to int. No range
                    // is checked here.
                    bookingBooking.setPollFrequency(converter().asInt(api.get("pollFrequency")));
                    bookingBooking.setMaxPollTime(converter().asInt(api.get("maxPollTime")));
                    bookingBooking.setMaxQuotes(converter().asInt(api.get("maxQuotes")));
                    // Every field is read with get, and complete() runs before the object is
                    // added.
                    bookingBooking.complete();
                    api.add(bookingBooking);
                }
                return api.result();
            }

    }
