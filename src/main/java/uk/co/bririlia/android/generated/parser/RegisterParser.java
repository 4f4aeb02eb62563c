package uk.co.bririlia.android.generated.parser;

import com.bridatro.data.core.Container;
import com.bridatro.data.json.JsonCursor;
import com.bridatro.data.json.JsonParser;

import uk.co.bririlia.android.models.Register;

/**
 * Generated Parse class for Register.
 * 
 */
 public final class RegisterParser extends JsonParser {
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
                    Register registerRegister = new Register();
                    // userId is kept as a string and is the only field read.
                    registerRegister.setUserId(converter().asString(api.get("userId")));
                    registerRegister.complete();
                    api.add(registerRegister);
                }
                return api.result();
            }

    }
