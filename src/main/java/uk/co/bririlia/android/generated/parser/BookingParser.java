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
     * @param cursor the cursor to read from
     * 
     * @return Container containing parsed data objects
     */
    @Override public final Container parse(JsonCursor cursor) {
                cursor.begin(true);
                // Each outer item becomes one BookingResponse.
                while (cursor.next()) {
                    BookingResponse booking = new BookingResponse();
                    booking.setBookingId(converter().asString(cursor.get("bookingId")));
                    // pollFrequency, maxPollTime and maxQuotes are all converted to int. No range
                    // is checked here.
                    booking.setPollFrequency(converter().asInt(cursor.get("pollFrequency")));
                    booking.setMaxPollTime(converter().asInt(cursor.get("maxPollTime")));
                    booking.setMaxQuotes(converter().asInt(cursor.get("maxQuotes")));
                    // Every field is read with get, and complete() runs before the object is
                    // added.
                    booking.complete();
                    cursor.add(booking);
                }
                return cursor.result();
            }

    }
