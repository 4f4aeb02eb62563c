/*
 * Handles each poll for live quotes: onError receives the returned quote container and onSuccess
 * receives an error list. Both paths end the same way, marking the poll finished and re-posting
 * refreshRunnable, so polling continues after either outcome.
 */
package uk.co.bririlia.android;

import android.util.TypedValue;
import android.view.View;

import com.bridatro.data.callback.ResultCallback;
import com.bridatro.data.core.Container;

import java.util.ArrayList;

import uk.co.bririlia.android.models.Quote;
import uk.co.bririlia.android.models.Quotes;

final class LiveQuotesCallback implements ResultCallback {

    private final LiveQuotesActivity activity;

    LiveQuotesCallback(LiveQuotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Container result) {
        Quotes res = (Quotes) result;

        if (res != null) {
            if (res.getStore().getItems().size() > 0) {
                activity.noQuotesView.setVisibility(View.GONE);
                activity.waitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
            // Quotes are appended to the existing list rather than replacing it.
            for (Quote quote : (ArrayList<Quote>) res.getStore().getItems()) {
                activity.quotes.add(quote);
            }
            activity.adapter.notifyDataSetChanged();
        }
        activity.onPollFinished();
        // getPollFrequency() is multiplied by 1000 because postDelayed takes milliseconds; a
        // frequency of 5 gives a 5000 ms delay.
        activity.refreshHandler.postDelayed(activity.refreshRunnable, activity.bookingResponse
                .getPollFrequency() * 1000);
    }

    @Override
    public void onSuccess(ArrayList errors) {
        activity.showErrors(errors);
        activity.onPollFinished();
        activity.refreshHandler.postDelayed(activity.refreshRunnable, activity.bookingResponse
                .getPollFrequency() * 1000);
    }
}
