/*
 * Finishes ChangePasswordActivity when its dialog button is pressed, whichever button it is, since
 * the button index is not checked.
 */
package uk.co.bririlia.android;

import android.content.DialogInterface;

final class ChangePasswordDismissListener implements DialogInterface.OnClickListener {
	
	final ChangePasswordActivity activity;
	
	ChangePasswordDismissListener(final ChangePasswordActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		
		activity.finish();
	}
}
