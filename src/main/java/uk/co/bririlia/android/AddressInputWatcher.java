/*
 * Keeps the via-address controls in step with an address field. Blank text hides the via button
 * and every via row. Other text shows the button only when the user's preferences allow at least
 * one via.
 */
package uk.co.bririlia.android;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

final class AddressInputWatcher implements TextWatcher {
	final BookMinicabActivity activity;

	AddressInputWatcher(BookMinicabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (editable.toString().trim().equalsIgnoreCase("")) {
			activity.viaButton.setVisibility(View.GONE);
			for (LinearLayout layout : (ArrayList<LinearLayout>) activity.viaParentLayouts) {
				layout.setVisibility(View.GONE);
			}
		} else {
			// With a maximum of zero the button is left in whatever state it already had.
			if (activity.preferences.getMaxVia() > 0) {
				activity.viaButton.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
