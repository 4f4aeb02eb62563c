/*
 * Hands every click on the submit view to the activity's submitRating, with no checks of its own.
 */
package uk.co.bririlia.android;

import android.view.View;

final class RateJourneySubmitListener implements View.OnClickListener {
    private final RateJourneyActivity activity;

    RateJourneySubmitListener(RateJourneyActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick( View view) {
        activity.submitRating();
    }
}
