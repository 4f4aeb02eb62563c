/*
 * Scrolls the activity's root scroll view to the bottom, reaching the activity through the focus
 * listener that owns this runnable.
 */
package uk.co.bririlia.android;

import android.widget.ScrollView;

final class ScrollToBottomRunnable implements Runnable {
    private final AdditionalRequestsFocusListener scrollOwner;

    ScrollToBottomRunnable(AdditionalRequestsFocusListener scrollOwner) {
        this.scrollOwner = scrollOwner;
    }

    @Override
    public void run() {
        scrollOwner.activity.rootScroll.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
