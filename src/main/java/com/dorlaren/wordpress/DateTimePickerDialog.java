/*
 * Keeps its own calendar, builds the pickers and dialog in start and fills the pickers from that
 * calendar on each show, so start must run before show. The object is itself the dialog's button
 * and cancel listener and turns either outcome into one listener call.
 */
package com.dorlaren.wordpress;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Date and time picker dialog: a DatePicker above a 24-hour TimePicker. OK hands the chosen minute
 * to the listener's onDateSet (with the hour and minute as the two ints); Cancel or Back calls
 * onCancel. start() builds the dialog once; show() opens it at the time given to setCalendar.
 */
public class DateTimePickerDialog implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
	private final Context context;
	private final DateTimePickerListener listener;
	/**
	 * This is the object's own copy of the time to open at; it starts at construction time, so a
	 * show before setCalendar opens at that moment.
	 */
	private final Calendar calendar = Calendar.getInstance();
	private AlertDialog dialog;
	private DatePicker datePicker;
	private TimePicker timePicker;

	public DateTimePickerDialog(Context context, DateTimePickerListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void start() {
		datePicker = new DatePicker(context);
		timePicker = new TimePicker(context);
		// The 24-hour view keeps hours in 0 to 23, which onClick passes straight into the
		// calendar.
		timePicker.setIs24HourView(true);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(datePicker);
		layout.addView(timePicker);
		dialog = new AlertDialog.Builder(context).setView(layout).setOnCancelListener(this)
				.setPositiveButton(android.R.string.ok, this).setNegativeButton(android.R.string.cancel, this).create();
	}

	public void setCalendar(Calendar value) {
		// Only the instant is copied, so later changes to the caller's calendar do not move the
		// dialog, and the time zone stays this calendar's default.
		calendar.setTimeInMillis(value.getTimeInMillis());
	}

	public void show() {
		// Month is 0-based in both Calendar and DatePicker, so it passes through unchanged, e.g.
		// March is 2.
		datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
		dialog.show();
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		// Any button other than OK, the negative one included, counts as a cancel.
		if (which != DialogInterface.BUTTON_POSITIVE) {
			listener.onCancel();
			return;
		}
		Calendar chosen = Calendar.getInstance();
		// clear drops the seconds and milliseconds left by getInstance, so the result is exact to
		// the minute, e.g. 14:30:00.000.
		chosen.clear();
		chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
				timePicker.getCurrentHour(), timePicker.getCurrentMinute());
		// The hour and minute are read again from the picker rather than from chosen, and they
		// hold the same values that were set into it.
		listener.onDateSet(chosen, chosen.getTime(), timePicker.getCurrentHour(), timePicker.getCurrentMinute());
	}

	@Override
	public void onCancel(DialogInterface d) {
		listener.onCancel();
	}
}
