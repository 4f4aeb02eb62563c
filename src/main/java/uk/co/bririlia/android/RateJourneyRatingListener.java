/*
 * Keeps the rating bar off zero by raising a zero rating to one.
 */
package uk.co.bririlia.android;

import android.widget.RatingBar;

final class RateJourneyRatingListener implements RatingBar.OnRatingBarChangeListener {
    private final RateJourneyActivity activity;

    RateJourneyRatingListener(RateJourneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged( RatingBar ratingBar, float rating,
            boolean fromUser) {
        // a rating of zero is not allowed
        if (rating == 0) {
            // If setRating notifies this listener again, the rating is then 1 and nothing further
            // changes.
            ratingBar.setRating(1);
        }

    }
}
