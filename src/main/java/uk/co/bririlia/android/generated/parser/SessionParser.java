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
     * @param api the cursor to read from
     * 
     * @return Container containing parsed data objects
     */
    @Override public final Container parse(JsonCursor api) {
                api.begin(true);
                while (api.next()) {
                    AuthSession sessionAuthSession = new AuthSession();
                    // This reads the same fields as AuthSessionParser into the same AuthSession
                    // type, and the two must stay in step.
                    sessionAuthSession.setAuthToken(converter().asString(api.get("authToken")));
                    sessionAuthSession.setSessionId(converter().asString(api.get("sessionId")));
                    sessionAuthSession.setMaxViaAddresses(converter().asInt(api.get("maxViaAddresses")));
                    // name, email and mobile are read with opt, while the three fields above use
                    // get.
                    sessionAuthSession.setName(converter().asString(api.opt("name")));
                    sessionAuthSession.setEmail(converter().asString(api.opt("email")));
                    sessionAuthSession.setMobile(converter().asString(api.opt("mobile")));
                    sessionAuthSession.complete();
                    api.add(sessionAuthSession);
                }
                return api.result();
            }

    }
