package uk.co.bririlia.android;

import android.view.View;

final class BookMinicabActionListener implements View.OnClickListener {
	final BookMinicabActivity activity;

	BookMinicabActionListener(BookMinicabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.showFlightNumberDialog();
	}
}
