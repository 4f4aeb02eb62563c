/*
 * Handles the response to submitting a journey rating. onError receives a result container it does
 * not read; it records the booking as rated, stores the rating locally, returns RESULT_OK and
 * closes. onSuccess shows the errors and leaves the screen open.
 */
package uk.co.bririlia.android;

import android.app.Activity;

import com.bridatro.data.callback.ResultCallback;
import com.bridatro.data.core.Container;

import java.util.ArrayList;

import uk.co.bririlia.android.custom.BririliaActivity;

final class RateJourneyCallback implements ResultCallback {
    private final RateJourneyActivity activity;

    RateJourneyCallback(RateJourneyActivity activity) {

        this.activity=activity;
    }

    @Override
    public void onError(Container result) {
        activity.progressDialog.dismiss();

        BririliaActivity.doNothing();

        activity.database.markRated(activity.bookingId);
        activity.database.saveRating(activity.rating,
                activity.bookingId);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();

    }

    @Override
    public void onSuccess(ArrayList errors) {
        activity.progressDialog.dismiss();
        activity.showErrors(errors);
        BririliaActivity.doNothing();
    }
}
