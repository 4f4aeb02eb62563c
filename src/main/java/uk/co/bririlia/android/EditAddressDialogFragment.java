/*
 * Builds the edit-address dialog from the edit_address layout: the current address is shown as
 * text above an editable field. OK and Cancel go to listener classes that read the fragment's
 * addressField, and a show listener opens the keyboard. Callers must supply arguments holding
 * ADDRESS_POSITION and ADDRESS.
 */
package uk.co.bririlia.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bridatro.bririlia.R;

public final class EditAddressDialogFragment extends DialogFragment {

	/**
	 * Assigned in onCreateDialog and read by the show, confirm and cancel listeners, so it is null
	 * until the dialog has been created.
	 */
	EditText addressField;
	
	@Override
	public final Dialog onCreateDialog(final Bundle savedInstanceState) {

		// Get the layout inflater
		final LayoutInflater inflater = getActivity().getLayoutInflater();
		final View layoutView = inflater.inflate(R.layout.edit_address, null);

		// Find the address field
		addressField = (EditText) layoutView.findViewById(R.id.editaddress);

		// show the selected address passed in the arguments
		final Bundle bundle = getArguments();
		// getArguments must be non-null here or this throws; a missing ADDRESS_POSITION key yields
		// 0.
		final int position = bundle.getInt("ADDRESS_POSITION");
		final TextView address = (TextView) layoutView.findViewById(R.id.selected_address);
		address.setText(bundle.getString("ADDRESS"));
		// Focus goes to the edit field so the keyboard shown by EditAddressShowListener types into
		// it.
		addressField.requestFocus();
		
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.edit_address_title).setView(layoutView).setPositiveButton(R.string.ok, new EditAddressConfirmListener(this, position))
		.setNegativeButton(R.string.cancel, new EditAddressCancelListener(this));
		
		// Create the dialog
		final AlertDialog dialog = builder.create();
		// Show the keyboard as soon as the dialog is shown
		dialog.setOnShowListener(new EditAddressShowListener(this));
		return dialog;
	}
	
}
