/*
 * Opens the read-only rating screen, ViewRateActivity, when the view is clicked. It passes the
 * journey id of BookingDetailsActivity's booking under EXTRAS_BOOKING_ID, the key that screen
 * reads back.
 */
package uk.co.bririlia.android;

import android.content.Intent;
import android.view.View;

final class BookingDetailsViewRateClickListener implements View.OnClickListener {
	
	final BookingDetailsActivity activity;
	
	BookingDetailsViewRateClickListener(final BookingDetailsActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
			
			final Intent intent = new Intent(activity, ViewRateActivity.class);
			intent.putExtra("EXTRAS_BOOKING_ID", activity.booking.getJourneyId());
			activity.startActivity(intent);
	}
	
}
