/*
 * Opens the reset-password screen and finishes sign-in, so pressing Back from the reset screen
 * does not return to it.
 */
package uk.co.bririlia.android;

import android.content.Intent;
import android.view.View;

final class SignInResetClickListener implements View.OnClickListener {
	final SignInActivity activity;

	SignInResetClickListener(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, ResetPasswordActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
