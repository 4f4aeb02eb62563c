package uk.co.bririlia.android;

import android.view.MotionEvent;
import android.view.View;

/**
 * Every touch event shows the progress state and clears the list. Only ACTION_UP triggers a
 * refresh.
 */
final class LocateMeTouchListener implements View.OnTouchListener {
    private final LocateMeActivity activity;

    LocateMeTouchListener(LocateMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.statusText.setText("loading...");
        activity.addressAdapter.clear();

        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.refreshAddresses();
            activity.touchMoving = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            activity.touchMoving = true;
        } else {
            activity.touchMoving = false;
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it.
        return false;
    }
}
