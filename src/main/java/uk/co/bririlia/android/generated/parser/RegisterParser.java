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
     * @param cursor the cursor to read from
     * 
     * @return Container containing parsed data objects
     */
    @Override public final Container parse(JsonCursor cursor) {
                cursor.begin(true);
                while (cursor.next()) {
                    Register register = new Register();
                    // userId is kept as a string and is the only field read.
                    register.setUserId(converter().asString(cursor.get("userId")));
                    register.complete();
                    cursor.add(register);
                }
                return cursor.result();
            }

    }
