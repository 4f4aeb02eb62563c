/*
 * Its own DataLoader type, which takes its URL, HTTP method, parsers and params from inherited
 * setters such as addUrl and setParams.
 */
package uk.co.bririlia.android.generated.slots;

import android.content.Context;

import com.bridatro.data.core.DataFormat;
import com.bridatro.data.core.DataLoader;

/**
 * Adds nothing to DataLoader; both arguments pass straight to super.
 */
public final class PasswordResetSlot extends DataLoader {
    public PasswordResetSlot(DataFormat format, Context context) {
        super(format, context);
    }

}
