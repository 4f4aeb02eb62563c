package uk.co.bririlia.android;

import android.content.Intent;
import android.view.View;

final class BookingDetailsRateClickListener implements View.OnClickListener {
	
	final BookingDetailsActivity activity;
	
	BookingDetailsRateClickListener(final BookingDetailsActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {

		// Bookings that cannot be rated get the rating-not-allowed dialog instead. Request code 105 is what
		// BookingDetailsActivity gets back with the activity result.
		if (activity.booking.isExpired()) {
			
			final Intent intent = new Intent(activity, RateJourneyActivity.class);
			intent.putExtra("EXTRAS_BOOKING_ID", activity.booking.getJourneyId());
			activity.startActivityForResult(intent, 105);
			
		} else BookingDetailsActivity.showRatingNotAllowedDialog(activity);
	}
	
}
