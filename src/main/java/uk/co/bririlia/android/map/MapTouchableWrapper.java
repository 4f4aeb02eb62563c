/*
 * A MapView that sees each touch event before the map does. It tells a registered
 * UserInteractionListener when a finger that was held longer than 200 ms is lifted, and it always
 * passes the event on to the map.
 */
package uk.co.bririlia.android.map;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.MapView;

public class MapTouchableWrapper extends MapView {

    private UserInteractionListener updateListener;

    /**
     * Uptime of the latest ACTION_DOWN. ACTION_UP measures the hold time against it, so it relies
     * on the down event arriving first.
     */
    private long lastTouchDownTime = 0;

    public MapTouchableWrapper(Context context) {
        super(context);
    }

    public MapTouchableWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapTouchableWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchDownTime = SystemClock.uptimeMillis();
                break;
            case MotionEvent.ACTION_UP: 
                // only touches held longer than a quick tap count as moving the map
                if ((SystemClock.uptimeMillis() - lastTouchDownTime) > 200) {
                    if (updateListener != null)
                        updateListener.onUserInteraction();
                }
        }
        // The map gets every event whether or not the listener ran, so panning and zooming are
        // unaffected.
        return super.dispatchTouchEvent(ev);
    }

    public void setUpdateMapAfterUserInterection(
            UserInteractionListener updateListener) {
        this.updateListener = updateListener;
    }
}
