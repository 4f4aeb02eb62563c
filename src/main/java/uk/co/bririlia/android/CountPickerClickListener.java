/*
 * Builds and shows a dialog listing counts for the booking form: pickerType 20 fills it with the
 * one-to-twenty passenger options and 21 with the zero-to-twenty luggage options. The dialog and
 * the list it shows are stored on the activity so that CountPickerItemClickListener can read the
 * tapped entry and dismiss the same dialog.
 */
package uk.co.bririlia.android;

import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bridatro.bririlia.R;

final class CountPickerClickListener implements View.OnClickListener {
	final int pickerType;
	final BookMinicabActivity activity;

	CountPickerClickListener(BookMinicabActivity activity, int pickerType) {
		this.activity = activity;
		this.pickerType = pickerType;
	}

	@Override
	public final void onClick(View v) {
		activity.dialog = new Dialog(activity, R.style.CustomDialogTheme);
		activity.dialog.setContentView(R.layout.activity_dialog_list);
		ListView optionsList = (ListView) activity.dialog.findViewById(R.id.list);
		TextView titleView = (TextView) activity.dialog.findViewById(R.id.rateTitle);
		// Any other pickerType matches no case, so pickerItems keeps whatever list the previous
		// picker left and the title stays as laid out.
		switch (pickerType) {
			case 20: {
				activity.pickerItems = BookMinicabActivity.oneToTwentyOptions();
				titleView.setText(activity.getString(R.string.passengers));
				break;
			}
			case 21: {
				activity.pickerItems = BookMinicabActivity.zeroToTwentyOptions();
				titleView.setText(activity.getString(R.string.luggage));
				break;
			}
		}
		optionsList.setAdapter(new ArrayAdapter<String>(activity, R.layout.adapter_row_picker, activity.pickerItems));
		optionsList.setOnItemClickListener(new CountPickerItemClickListener(this));
		activity.dialog.show();
	}
}
