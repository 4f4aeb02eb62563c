/*
 * Confirms deletion of the journey held in activity.journeyInfo: it removes that journey from the
 * database, then reloads the visible list from the database for the current user.
 */
package uk.co.bririlia.android;

import android.content.DialogInterface;

import java.util.ArrayList;

import uk.co.bririlia.android.models.BookingDetails;

final class MyJourneysDeleteConfirmListener implements DialogInterface.OnClickListener {
    private final MyJourneysActivity activity;
    private final boolean confirmed;

    MyJourneysDeleteConfirmListener(MyJourneysActivity activity) {
        this.activity=activity;
        confirmed=true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // confirmed is set true by the only constructor and which is never checked, so every click
        // deletes.
        if (confirmed) {
            activity.journeys.clear();
            activity.journeyAdapter.notifyDataSetChanged();

            activity.database.deleteJourney(activity.journeyInfo
                    .getJourneyId());
            for (BookingDetails journeyInfo : (ArrayList<BookingDetails>) activity.database.getJourneysForUser(activity.session
                    .getUserId()))
                activity.journeys.add(journeyInfo);
            activity.journeyAdapter.notifyDataSetChanged();
        }
    }

}
