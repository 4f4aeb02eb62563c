/*
 * Lets the keyboard's Done or Search action start a search by clicking searchButton, so both paths
 * share that button's handler.
 */
package uk.co.bririlia.android;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchAddressEditorActionListener implements TextView.OnEditorActionListener {
    private final SearchAddressActivity activity;

    SearchAddressEditorActionListener(SearchAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(final TextView v, int actionId,
            KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.searchButton.performClick();
        } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.searchButton.performClick();
        }
        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs.
        return false;
    }
}
