/*
 * Opens the shared date-time picker, seeded with the stored pickup or return time. It records
 * which field is being edited in currentTimeField so the picked value can be applied to it.
 */
package uk.co.bririlia.android;

import android.view.View;

import java.util.Calendar;

final class DateSelectListener implements View.OnClickListener {
	final BookMinicabActivity activity;
	final int pickerType;

	DateSelectListener(BookMinicabActivity activity, int pickerType) {
		this.activity = activity;
		this.pickerType = pickerType;
	}

	@Override
	public final void onClick(View v) {
		activity.currentTimeField = pickerType;
		// A pickerType of 10 seeds the dialog from chosenPickupTime; any other value uses
		// chosenReturnTime.
		if (pickerType == 10) {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(activity.chosenPickupTime);
			activity.dateTimePickerDialog.setCalendar(cal);
		} else {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(activity.chosenReturnTime);
			activity.dateTimePickerDialog.setCalendar(cal);
		}
		activity.dateTimePickerDialog.show();
	}
}
