/*
 * Whichever dialog button is pressed, this opens the reset-password screen and finishes the
 * sign-in activity, so Back does not return to it.
 */
package uk.co.bririlia.android;

import android.content.DialogInterface;
import android.content.Intent;

final class ResetPasswordDialogListener implements DialogInterface.OnClickListener {
	final SignInActivity activity;

	ResetPasswordDialogListener(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, ResetPasswordActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
