/*
 * Starts loading the next page of ratings when the list is scrolled to its end.
 */
package uk.co.bririlia.android;

import android.widget.AbsListView;

final class ReviewRatingsScrollListener implements AbsListView.OnScrollListener {
    private final ReviewRatingsActivity activity;

    ReviewRatingsScrollListener(ReviewRatingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        if (view.getAdapter() != null) {
            // offset must be non-zero because it is used as a divisor below.
            if (activity.offset != 0) {
                int mod = (firstVisibleItem + visibleItemCount)
                        % activity.offset;
                // A load starts only when the last item is visible, no load is running, there are
                // more than two items, and the visible end leaves remainder 1 against offset: with
                // offset 10 and 11 items, 11 % 10 is 1; with 10 items it is 0.
                if (mod == 1) {
                    if (activity.loading == false) {
                        if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
                            if (totalItemCount > 2) {
                                activity.loading = true;
                                activity.loadRatings();
                            }
                        }
                    }
                }
            }
        }
    }
}
