/*
 * Opens the soft keyboard for the edit-address field once the dialog is on screen. It runs at show
 * time rather than in onCreateDialog, since showSoftInput needs the field in a displayed window.
 */
package uk.co.bririlia.android;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

final class EditAddressShowListener implements DialogInterface.OnShowListener {
	
	final EditAddressDialogFragment dialogFragment;
	
	EditAddressShowListener(final EditAddressDialogFragment dialogFragment) {
		
		this.dialogFragment = dialogFragment;
	}

	@Override
	public final void onShow(final DialogInterface dialog) {
		
		// Show the keyboard
		final InputMethodManager inputManager = (InputMethodManager) dialogFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT makes this an implicit request rather than a forced one.
		inputManager.showSoftInput(dialogFragment.addressField, InputMethodManager.SHOW_IMPLICIT);
	}
	
}
