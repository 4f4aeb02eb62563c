/*
 * Hands every click straight to the activity's requestPasswordReset, with no checks of its own.
 */
package uk.co.bririlia.android;

import android.view.View;

final class ResetPasswordClickListener implements View.OnClickListener {

    private final ResetPasswordActivity activity;

    ResetPasswordClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestPasswordReset();
    }

}
