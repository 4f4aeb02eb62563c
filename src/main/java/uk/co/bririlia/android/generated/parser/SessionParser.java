/*
 * Builds AuthSession objects from a JSON response with the same keys, conversions and order as
 * AuthSessionParser. The two classes therefore give the same result for the same input.
 */
package uk.co.bririlia.android.generated.parser;

import com.bridatro.data.core.Container;
import com.bridatro.data.json.JsonCursor;
import com.bridatro.data.json.JsonParser;

import uk.co.bririlia.android.models.AuthSession;

/**
 * Generated Parse class for Session.
 * 
 */
 public final class SessionParser extends JsonParser {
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
                    AuthSession session = new AuthSession();
                    session.setAuthToken(converter().asString(cursor.get("authToken")));
                    session.setSessionId(converter().asString(cursor.get("sessionId")));
                    session.setMaxViaAddresses(converter().asInt(cursor.get("maxViaAddresses")));
                    // As in AuthSessionParser, name, email and mobile are read with opt, and the
                    // earlier keys with get.
                    session.setName(converter().asString(cursor.opt("name")));
                    session.setEmail(converter().asString(cursor.opt("email")));
                    session.setMobile(converter().asString(cursor.opt("mobile")));
                    // complete runs only after every setter and before the session is added to the
                    // cursor's result.
                    session.complete();
                    cursor.add(session);
                }
                return cursor.result();
            }

    }
