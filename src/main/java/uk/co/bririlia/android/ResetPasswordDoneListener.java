/*
 * Ends the reset flow: clears the stored session id, returns to LoginActivity and closes the reset
 * screen.
 */
package uk.co.bririlia.android;

import android.content.DialogInterface;
import android.content.Intent;

final class ResetPasswordDoneListener implements DialogInterface.OnClickListener {
    private final ResetPasswordActivity activity;

    ResetPasswordDoneListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.preferences.setSessionId("");
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing LoginActivity in the
        // task rather than stacking a new one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
