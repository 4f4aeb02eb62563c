/*
 * Handles the password reset response: when the returned Success value is "1", it shows a dialog
 * with reset instructions whose OK button comes from ResetPasswordActivity.createAlertListener. A
 * null result or any other value shows nothing. onSuccess shows the error list.
 */
package uk.co.bririlia.android;

import android.app.AlertDialog;

import com.bridatro.data.callback.ResultCallback;
import com.bridatro.data.core.Container;
import com.bridatro.bririlia.R;

import java.util.ArrayList;

import uk.co.bririlia.android.models.Success;

final class ResetPasswordCallback implements ResultCallback {
    private final ResetPasswordActivity activity;

    ResetPasswordCallback(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Container result) {

        Success response = (Success) result;

        if (response != null && response.getSuccess().equals("1")) {
            // The dialog is skipped once the activity is finishing, since showing a dialog on a
            // finishing window can fail.
            if (activity.isFinishing() == false) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        activity);
                builder.setMessage(R.string.instructions_for_password_reset_have);
                builder.setPositiveButton(R.string.ok, ResetPasswordActivity.createAlertListener(activity));

                builder.create().show();
            }
        }
    }

    @Override
    public void onSuccess(ArrayList errors) {
        activity.showErrors(errors);
    }
}
