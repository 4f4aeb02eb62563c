/*
 * Opens the reset-password screen from sign-up and finishes sign-up, so pressing Back from the
 * reset screen does not return to it.
 */
package uk.co.bririlia.android;

import android.content.Intent;
import android.view.View;

final class SignUpResetClickListener implements View.OnClickListener {
	final SignUpActivity activity;

	SignUpResetClickListener(SignUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, ResetPasswordActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
