/*
 * Writes the tapped count into the luggage or passenger field, chosen by the pickerType of the
 * click listener that opened the dialog, and then closes that dialog. It reads the list and the
 * dialog from the activity, so that listener must have set both first.
 */
package uk.co.bririlia.android;

import android.view.View;
import android.widget.AdapterView;

final class CountPickerItemClickListener implements AdapterView.OnItemClickListener {
	final CountPickerClickListener listener;

	CountPickerItemClickListener(CountPickerClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		if (listener.pickerType == 21) {
			listener.activity.luggageText.setText((CharSequence) listener.activity.pickerItems.get(position));
		} else if (listener.pickerType == 20) {
			listener.activity.passengersText.setText((CharSequence) listener.activity.pickerItems.get(position));
		}
		listener.activity.dialog.dismiss();
	}
}
