/*
 * Starts an address search with whatever text is in searchInput at click time, passed on without
 * trimming or checks.
 */
package uk.co.bririlia.android;

import android.view.View;

final class LocateMeSearchClickListener implements View.OnClickListener {

    private final LocateMeActivity activity;

    LocateMeSearchClickListener(LocateMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSearchAddress(activity.searchInput.getText().toString());
    }
}
