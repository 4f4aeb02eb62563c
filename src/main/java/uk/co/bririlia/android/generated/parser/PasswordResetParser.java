/*
 * Reads a password-reset reply into Success models. After begin(true), every cursor.next() step
 * yields one Success built from "success", completed and then added. result() returns the
 * accumulated container, and nothing is added if the first next() is false.
 */
package uk.co.bririlia.android.generated.parser;

import com.bridatro.data.core.Container;
import com.bridatro.data.json.JsonCursor;
import com.bridatro.data.json.JsonParser;

import uk.co.bririlia.android.models.Success;

/**
 * Generated Parse class for Success.
 * 
 */
 public final class PasswordResetParser extends JsonParser {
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
                    Success success = new Success();
                    // success is kept as a string. The parsing is identical to the other Success
                    // parsers.
                    success.setSuccess(converter().asString(cursor.get("success")));
                    // complete() has to come after setSuccess and before add, so that each stored
                    // model is finished.
                    success.complete();
                    cursor.add(success);
                }
                return cursor.result();
            }

    }
