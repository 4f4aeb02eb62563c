/*
 * Records which address field was tapped, then shows a dialog with three ways to fill it: typed
 * search, locating the user, or saved locations.
 */
package uk.co.bririlia.android;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.bridatro.bririlia.R;

final class LocationOptionsClickListener implements View.OnClickListener {
	final BookMinicabActivity activity;
	final int optionType;

	LocationOptionsClickListener(BookMinicabActivity activity, int optionType) {
		this.activity = activity;
		this.optionType = optionType;
	}

	@Override
	public final void onClick(View view) {
		// This must be set before the dialog opens, because each option listener reads it to fill
		// EXTRAS_INDEX.
		activity.currentField = optionType;
		// Each tap stores a new dialog in activity.dialog, and the option listeners dismiss
		// whichever one is stored there.
		activity.dialog = new Dialog(activity, R.style.CustomDialogTheme);
		activity.dialog.setContentView(R.layout.activity_dialog);
		Button btn_enter = (Button) activity.dialog.findViewById(R.id.btn_enter);
		Button btn_locate = (Button) activity.dialog.findViewById(R.id.btn_locate);
		Button btn_locations = (Button) activity.dialog.findViewById(R.id.btn_locations);
		btn_enter.setOnClickListener(new SearchAddressOptionListener(this));
		btn_locate.setOnClickListener(new LocateMeOptionListener(this));
		btn_locations.setOnClickListener(new MyLocationsOptionListener(this));
		activity.dialog.show();
	}
}
