/*
 * Handles the cancel button of the edit-address dialog by hiding the soft keyboard that
 * EditAddressShowListener opened. The selected address is left unchanged.
 */
package uk.co.bririlia.android;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

final class EditAddressCancelListener implements DialogInterface.OnClickListener {
	
	final EditAddressDialogFragment dialogFragment;
	
	EditAddressCancelListener(final EditAddressDialogFragment dialogFragment) {
		
		this.dialogFragment = dialogFragment;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		
		// Hide the keyboard
		final InputMethodManager inputManager = (InputMethodManager) dialogFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The address field's window token identifies the dialog window whose keyboard is hidden;
		// flag 0 adds no extra conditions.
		inputManager.hideSoftInputFromWindow(dialogFragment.addressField.getWindowToken(), 0);
	}
	
}
