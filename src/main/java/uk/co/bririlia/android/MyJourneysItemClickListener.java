/*
 * Opens BookingDetailsActivity for the tapped journey, first storing it in activity.journeyInfo,
 * the same field the long-click and delete listeners use.
 */
package uk.co.bririlia.android;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import uk.co.bririlia.android.models.BookingDetails;

final class MyJourneysItemClickListener implements AdapterView.OnItemClickListener {

    private final MyJourneysActivity activity;

    MyJourneysItemClickListener(MyJourneysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // position indexes activity.journeys directly, so the adapter's rows must follow that
        // list's order.
        activity.journeyInfo = (BookingDetails) activity.journeys
                .get(position);

        Intent intent = new Intent(activity,
                BookingDetailsActivity.class);
        // The value from getJourneyId() is sent as the journey id. Deletion uses the same value.
        intent.putExtra(
                "EXTRAS_JOURNEY_ID",
                activity.journeyInfo
                        .getJourneyId());
        activity.startActivity(intent);
    }
}
