/*
 * Handles one page of ratings for the review screen. onError receives the Ratings container,
 * appends its items, advances the paging offset and refreshes the list; onSuccess shows errors.
 * Every path clears activity.loading, which ReviewRatingsScrollListener checks before asking for
 * the next page.
 */
package uk.co.bririlia.android;

import com.bridatro.data.callback.ResultCallback;
import com.bridatro.data.core.Container;

import java.util.ArrayList;

import uk.co.bririlia.android.models.Rating;
import uk.co.bririlia.android.models.Ratings;

final class ReviewRatingsCallback implements ResultCallback {
    private final ReviewRatingsActivity activity;

    ReviewRatingsCallback(ReviewRatingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Container result) {
        // The dialog may be absent or already hidden, so it is dismissed only while showing.
        if (activity.progressDialog != null) {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        }

        Ratings resp = (Ratings) result;

        if (resp == null) {
            activity.showDataError();
            activity.loading = false;
        } else {
            activity.ratingsAdapter.setRatings(resp);

            for (Rating rating : (ArrayList<Rating>) resp.getStore().getItems()) {
                activity.ratings.add(rating);
            }

            // offset moves forward one page per successful response; with pageSize 10 it goes from
            // 10 to 20.
            activity.offset += activity.pageSize;

            activity.ratingsAdapter.notifyDataSetChanged();

            activity.loading = false;
        }
    }

    @Override
    public void onSuccess(ArrayList errors) {
        activity.progressDialog.dismiss();
        activity.showErrors(errors);
        activity.loading = false;
    }
}
