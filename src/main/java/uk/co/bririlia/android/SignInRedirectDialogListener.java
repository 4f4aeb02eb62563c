/*
 * Moves the user from sign-up to sign-in. FLAG_ACTIVITY_CLEAR_TOP reuses an existing sign-in
 * activity in the task and clears the activities above it, and sign-up then finishes.
 */
package uk.co.bririlia.android;

import android.content.DialogInterface;
import android.content.Intent;

final class SignInRedirectDialogListener implements DialogInterface.OnClickListener {
	final SignUpActivity activity;

	SignInRedirectDialogListener(SignUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, SignInActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
