/*
 * Builds AuthSession objects from a JSON response, one for each top-level cursor entry. Each field
 * is set from its key, then complete is called and the session is added to the cursor whose result
 * Container parse returns.
 */
package uk.co.bririlia.android.generated.parser;

import com.bridatro.data.core.Container;
import com.bridatro.data.json.JsonCursor;
import com.bridatro.data.json.JsonParser;

import uk.co.bririlia.android.models.AuthSession;

/**
 * Generated Parse class for AuthSession.
 * 
 */
 public final class AuthSessionParser extends JsonParser {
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
                    // maxViaAddresses is the only numeric field here, so it goes through asInt
                    // while the rest use asString.
                    session.setMaxViaAddresses(converter().asInt(cursor.get("maxViaAddresses")));
                    // The name, email and mobile keys are read with opt, and the earlier keys with
                    // get.
                    session.setName(converter().asString(cursor.opt("name")));
                    session.setEmail(converter().asString(cursor.opt("email")));
                    session.setMobile(converter().asString(cursor.opt("mobile")));
                    session.complete();
                    cursor.add(session);
                }
                return cursor.result();
            }

    }
