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
     * @param api the cursor to read from
     * 
     * @return Container containing parsed data objects
     */
    @Override public final Container parse(JsonCursor api) {
                api.begin(true);
                while (api.next()) {
                    AuthSession authsessionAuthSession = new AuthSession();
                    // authToken, sessionId and maxViaAddresses use get, while name, email and
                    // mobile use opt.
                    authsessionAuthSession.setAuthToken(converter().asString(api.get("authToken")));
                    authsessionAuthSession.setSessionId(converter().asString(api.get("sessionId")));
                    // maxViaAddresses is converted to int, with no range check here.
                    authsessionAuthSession.setMaxViaAddresses(converter().asInt(api.get("maxViaAddresses")));
                    authsessionAuthSession.setName(converter().asString(api.opt("name")));
                    authsessionAuthSession.setEmail(converter().asString(api.opt("email")));
                    authsessionAuthSession.setMobile(converter().asString(api.opt("mobile")));
                    // This field list matches SessionParser, and both fill AuthSession, so the two
                    // must change together.
                    authsessionAuthSession.complete();
                    api.add(authsessionAuthSession);
                }
                return api.result();
            }

    }
