package uk.co.bririlia.android;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Iterator;

final class AddressInputWatcher implements TextWatcher {
	final BookMinicabActivity activity;

	AddressInputWatcher(BookMinicabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (editable.toString().trim().equalsIgnoreCase("")) {
			activity.viaButton.setVisibility(View.GONE);
			Iterator<LinearLayout> iterator = activity.viaParentLayouts.iterator();
			while (true) {
				if (!iterator.hasNext()) {
					break;
				}
				LinearLayout layout = iterator.next();
				layout.setVisibility(View.GONE);
			}
		} else {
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
