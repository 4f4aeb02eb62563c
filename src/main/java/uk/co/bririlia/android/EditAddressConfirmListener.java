/*
 * Handles the OK button of the edit-address dialog. It hides the keyboard, then hands the typed
 * address, with the list position the dialog was opened for, to the hosting LocateMeActivity.
 */
package uk.co.bririlia.android;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

final class EditAddressConfirmListener implements DialogInterface.OnClickListener {
	
	final EditAddressDialogFragment dialogFragment;
	/**
	 * Index taken from the ADDRESS_POSITION argument, passed back unchanged so the activity knows
	 * which entry the text belongs to.
	 */
	final int position;
	
	EditAddressConfirmListener(final EditAddressDialogFragment dialogFragment, final int position) {
		
		this.dialogFragment = dialogFragment;
		this.position = position;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		
		// Hide the keyboard
		final InputMethodManager inputManager = (InputMethodManager) dialogFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden before selectAddress runs. The next step casts the host activity
		// to LocateMeActivity, so this dialog must be shown from that activity or a
		// ClassCastException is thrown.
		inputManager.hideSoftInputFromWindow(dialogFragment.addressField.getWindowToken(), 0);
		// pass the edited address to the activity
		((LocateMeActivity) dialogFragment.getActivity()).selectAddress(position, dialogFragment.addressField.getText().toString());
	}
	
}
