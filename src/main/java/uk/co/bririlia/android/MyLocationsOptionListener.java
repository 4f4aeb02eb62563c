/*
 * Opens the saved-locations screen for the address field chosen in the location dialog. It passes
 * that field's index, closes the dialog and expects a result under request code 104.
 */
package uk.co.bririlia.android;

import android.content.Intent;
import android.view.View;

final class MyLocationsOptionListener implements View.OnClickListener {
	final LocationOptionsClickListener parent;

	MyLocationsOptionListener(LocationOptionsClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(parent.activity, MyLocationsActivity.class);
		intent.putExtra("EXTRAS_INDEX", parent.activity.currentField);
		parent.activity.dialog.dismiss();
		parent.activity.startActivityForResult(intent, 104);
	}
}
