/*
 * Dialog button handler that stops any pending quote request and closes the live quotes screen.
 */
package uk.co.bririlia.android;

import android.content.DialogInterface;

final class LiveQuotesExitListener implements DialogInterface.OnClickListener {

    private final LiveQuotesActivity activity;

    LiveQuotesExitListener(LiveQuotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // quotesSlot may be null, so it is cancelled only when set.
        if (activity.quotesSlot != null) {
            activity.quotesSlot.cancel();
        }
        activity.finish();
    }
}
