/*
 * Records the long-pressed journey as the one to delete and asks the user to confirm.
 */
package uk.co.bririlia.android;

import android.view.View;
import android.widget.AdapterView;

import uk.co.bririlia.android.models.BookingDetails;

final class MyJourneysItemLongClickListener implements
        AdapterView.OnItemLongClickListener {

    private final MyJourneysActivity activity;

    MyJourneysItemLongClickListener(MyJourneysActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {
        activity.journeyInfo = (BookingDetails) activity.journeys
                .get(position);
        MyJourneysActivity.showDeleteConfirmation(activity,
                "Do you want to delete the current journey?");
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }

}
