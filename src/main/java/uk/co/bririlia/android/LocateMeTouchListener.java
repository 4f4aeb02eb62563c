/*
 * Restarts the location lookup when a finger is lifted from the view, and sets suppressUpdates
 * only while the finger moves.
 */
package uk.co.bririlia.android;

import android.view.MotionEvent;
import android.view.View;

final class LocateMeTouchListener implements View.OnTouchListener {
    private final LocateMeActivity activity;

    LocateMeTouchListener(LocateMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every touch event, each move included, shows the loading bar and clears the adapter
        // before the action is checked.
        activity.loadingBar.setVisibility(View.VISIBLE);
        activity.emptyView.setText("loading...");
        activity.adapter.clear();

        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.refreshLocation();
            activity.suppressUpdates = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            activity.suppressUpdates = true;
        } else {
            activity.suppressUpdates = false;
        }
        return false;
    }
}
