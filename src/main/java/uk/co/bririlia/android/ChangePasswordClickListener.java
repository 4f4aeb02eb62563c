/*
 * Submits the password change when the view is clicked, but only after
 * ChangePasswordActivity.validateInputs accepts the fields; otherwise nothing is sent.
 */
package uk.co.bririlia.android;

import android.view.View;

final class ChangePasswordClickListener implements View.OnClickListener {
	
	final ChangePasswordActivity activity;
	
	ChangePasswordClickListener(final ChangePasswordActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		
		if (activity.validateInputs()) { // if inputs are valid, do change password request
			activity.submitPasswordChange();
		}
	}
}
