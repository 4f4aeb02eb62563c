/*
 * Demo screen that opens the date-time picker at startup and shows the chosen date in a text view.
 */
package com.dorlaren.wordpress;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class MainActivity extends Activity implements DateTimePickerListener {
	
	private TextView dateView;
	private DateTimePickerDialog dtd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		dateView = (TextView)findViewById(R.id.textview);
		
		//start the picker
		dtd = new DateTimePickerDialog(this, this);
		dtd.start();
		dtd.show();
	}

	@Override
	public void onCancel() {
		Log.d("datetimepickerdialog", "canceled");

	}

	@Override
	public void onDateSet(Calendar calendar, Date date, int callingWidget,
			int widgetId) {
		// toLocaleString formats the date in the device's default locale.
		dateView.setText(date.toLocaleString());
        
	}

	

}
