package uk.co.bririlia.android;

import android.view.View;

final class AdditionalRequestsFocusListener implements View.OnFocusChangeListener {
	
	final AdditionalRequestsActivity activity;
	
	AdditionalRequestsFocusListener(final AdditionalRequestsActivity activity) {
		
		this.activity = activity;
	}

	/**
	 * Fires on both gaining and losing focus. The scroll is posted so it runs after the current
	 * focus change has been handled.
	 */
	@Override
	public final void onFocusChange(final View view, final boolean focused) {
		
		// When the focus changes, post a scroll to the bottom on the root scroll view
		activity.rootScroll.post(new ScrollToBottomRunnable(this));
	}
	
}
