/*
 * Cancels the dialog it is attached to, whatever button was pressed, which also runs any cancel
 * listener set on that dialog.
 */
package uk.co.bririlia.android;

import android.content.DialogInterface;

final class LocateMeCancelListener implements DialogInterface.OnClickListener {
    private final LocateMeActivity activity;

    LocateMeCancelListener(LocateMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
