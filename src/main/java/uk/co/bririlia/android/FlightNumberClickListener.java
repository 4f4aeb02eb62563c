/*
 * Forwards a click on the flight-number view to the booking activity, which then shows its flight
 * number dialog.
 */
package uk.co.bririlia.android;

import android.view.View;

final class FlightNumberClickListener implements View.OnClickListener {
	final BookMinicabActivity activity;

	FlightNumberClickListener(BookMinicabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.showFlightNumberDialog();
	}
}
