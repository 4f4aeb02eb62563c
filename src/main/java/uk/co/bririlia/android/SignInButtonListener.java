/*
 * Forwards a tap on the sign-in button to SignInActivity.signIn for the owning activity.
 */
package uk.co.bririlia.android;

import android.view.View;

final class SignInButtonListener implements View.OnClickListener {
	final SignInActivity activity;

	SignInButtonListener(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		SignInActivity.signIn(activity);
	}
}
