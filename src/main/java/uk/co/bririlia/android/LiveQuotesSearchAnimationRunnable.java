/*
 * Cycles LiveQuotesActivity's quoting image and wait text through three stages: searching,
 * contacting and retrieving quotes. After each step it reposts activity.searchRunnable on
 * searchHandler with a 3000 ms delay.
 */
package uk.co.bririlia.android;

import com.bridatro.bririlia.R;

import uk.co.bririlia.android.util.UiHelpers;

final class LiveQuotesSearchAnimationRunnable implements Runnable {
	
	final LiveQuotesActivity activity;
	
	LiveQuotesSearchAnimationRunnable(final LiveQuotesActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void run() {
		
		// searchFrame runs 0, 1, 2 and then resetSearchFrame. Starting at 0, the retrieving stage
		// appears on the third run, about 6 seconds in, and the cycle repeats. Values outside 0 to
		// 2 change nothing on screen but still repost.
		switch (activity.searchFrame) {
			case 0:
				activity.quotingImage.setImageDrawable(UiHelpers.getTintedDrawable(activity, R.drawable.quote_search));
				activity.waitText.setText(R.string.searching_cabs);
				activity.searchFrame++;
				break;
			case 1:
				activity.quotingImage.setImageDrawable(UiHelpers.getTintedDrawable(activity, R.drawable.quote_connecting));
				activity.waitText.setText(R.string.contacting_cabs);
				activity.searchFrame++;
				break;
			case 2:
				activity.quotingImage.setImageDrawable(UiHelpers.getTintedDrawable(activity, R.drawable.quote_quotes));
				activity.waitText.setText(R.string.retrieving_quotes);
				LiveQuotesActivity.resetSearchFrame(activity);
				break;
		}
		
		// Run this method again after a number of milliseconds
		activity.searchHandler.postDelayed(activity.searchRunnable, 3000);
	}
	
}
