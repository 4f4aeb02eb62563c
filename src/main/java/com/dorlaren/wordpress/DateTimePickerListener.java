/*
 * Callback interface through which the date-time picker reports a chosen date or a cancellation to
 * its owner.
 */
package com.dorlaren.wordpress;

import java.util.Calendar;
import java.util.Date;

public interface DateTimePickerListener {

	/**
     * The picker was cancelled.
     */
	void onCancel();

	/**
	 * Called with the date and time chosen in the picker.
	 * @param calendar The updated calendar object
	 * @param date The chosen date
	 */
	void onDateSet(Calendar calendar, Date date, int callingWidget, int widgetId);

}
