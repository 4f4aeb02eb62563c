/*
 * Builds FullBookingDetails models from a JSON reply, one for each step of the cursor. Each model
 * gets phone, phone2, email, sessionId and method as strings through the converter, then
 * complete() and add(). result() returns the container of every model added; if next() never
 * returns true, nothing is added. ConfirmationEmailClickListener builds its mailto address from
 * getEmail on this same model type.
 */
package uk.co.bririlia.android.generated.parser;

import com.bridatro.data.core.Container;
import com.bridatro.data.json.JsonCursor;
import com.bridatro.data.json.JsonParser;

import uk.co.bririlia.android.models.FullBookingDetails;

/**
 * Generated Parse class for FullBookingDetails.
 * 
 */
 public final class FullBookingDetailsParser extends JsonParser {
    /**
     * Generated Parse function implemented for JSON.
     * 
     * @param cursor the cursor to read from
     * 
     * @return Container containing parsed data objects
     */
    @Override public final Container parse(JsonCursor cursor) {
                cursor.begin(true);
                while (cursor.next()) {
                    FullBookingDetails details = new FullBookingDetails();
                    // Every field here uses get, even phone2, email and method, which QuotesParser
                    // reads with opt.
                    details.setPhone(converter().asString(cursor.get("phone")));
                    details.setPhone2(converter().asString(cursor.get("phone2")));
                    details.setEmail(converter().asString(cursor.get("email")));
                    // sessionId is copied into the booking details as a plain string.
                    details.setSessionId(converter().asString(cursor.get("sessionId")));
                    details.setMethod(converter().asString(cursor.get("method")));
                    // complete() follows all five setters, so a model is finished only once every
                    // field has been assigned.
                    details.complete();
                    cursor.add(details);
                }
                return cursor.result();
            }

    }
