package uk.co.bririlia.android;

import android.content.Intent;
import android.view.View;

final class RebookClickListener implements View.OnClickListener {

    RebookClickListener(BookingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Finishing after the start means Back does not return to the details screen.
        Intent intent = new Intent(activity, BookMinicabActivity.class);
        intent.putExtra("EXTRAS_JOURNEY_ID", activity.booking.getJourneyId());
        activity.startActivity(intent);
        activity.finish();
    }

    final BookingDetailsActivity activity;
}
