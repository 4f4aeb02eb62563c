/*
 * Applies the flight details typed into the dialog. It joins code and number into flightNo, keeps
 * both parts separately, shows them in the booking screen's flight row and closes the dialog.
 */
package uk.co.bririlia.android;

import android.view.View;
import android.widget.EditText;

final class FlightNumberConfirmListener implements View.OnClickListener {
	final EditText flightCodeField;
	final EditText flightNumberField;
	final BookMinicabActivity activity;

	FlightNumberConfirmListener(BookMinicabActivity activity, EditText flightCodeField, EditText flightNumberField) {
		this.activity = activity;
		this.flightCodeField = flightCodeField;
		this.flightNumberField = flightNumberField;
	}

	@Override
	public final void onClick(View view) {
		activity.flightNoLayout.setVisibility(View.VISIBLE);
		String flightCode = flightCodeField.getText().toString();
		// Code "BA" and number "123" give "BA-123". Two empty fields give "-", which the booking
		// code does not treat as blank.
		activity.flightNo = flightCode + "-" + flightNumberField.getText().toString();
		activity.flightCode = flightCodeField.getText().toString();
		activity.flightNumber = flightNumberField.getText().toString();
		activity.flightCodeText.setText(activity.flightCode);
		activity.flightNumberText.setText(activity.flightNumber);
		activity.dialog.dismiss();
	}
}
