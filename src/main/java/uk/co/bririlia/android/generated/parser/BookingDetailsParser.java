package uk.co.bririlia.android.generated.parser;

import com.bridatro.data.core.Container;
import com.bridatro.data.json.JsonCursor;
import com.bridatro.data.json.JsonParser;

import uk.co.bririlia.android.models.FullBookingDetails;

/**
 * Generated Parse class for BookingDetails.
 * 
 */
 public final class BookingDetailsParser extends JsonParser {
    /**
     * Generated Parse function implemented for JSON.
     * 
     * @param api the cursor to read from
     * 
     * @return Container containing parsed data objects
     */
    @Override public final Container parse(JsonCursor api) {
                api.begin(true);
                while (api.next()) {
                    FullBookingDetails bookingdetailsFullBookingDetails = new FullBookingDetails();
                    // Every field here uses get, even phone2, email and method, which QuotesParser
                    // reads with opt.
                    bookingdetailsFullBookingDetails.setPhone(converter().asString(api.get("phone")));
                    bookingdetailsFullBookingDetails.setPhone2(converter().asString(api.get("phone2")));
                    bookingdetailsFullBookingDetails.setEmail(converter().asString(api.get("email")));
                    // sessionId is copied into the booking details as a plain string.
                    bookingdetailsFullBookingDetails.setSessionId(converter().asString(api.get("sessionId")));
                    bookingdetailsFullBookingDetails.setMethod(converter().asString(api.get("method")));
                    bookingdetailsFullBookingDetails.complete();
                    api.add(bookingdetailsFullBookingDetails);
                }
                return api.result();
            }

    }
