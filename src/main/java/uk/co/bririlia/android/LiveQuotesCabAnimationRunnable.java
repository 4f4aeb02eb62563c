/*
 * Steps LiveQuotesActivity's progress image through a three-frame tinted cab animation and reposts
 * activity.cabRunnable on cabHandler every 400 ms. The animation loops until that posting is
 * removed from the handler.
 */
package uk.co.bririlia.android;

import com.bridatro.bririlia.R;

import uk.co.bririlia.android.util.UiHelpers;

final class LiveQuotesCabAnimationRunnable implements Runnable {
	
	final LiveQuotesActivity activity;
	
	LiveQuotesCabAnimationRunnable(final LiveQuotesActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void run() {
		
		// cabFrame cycles 0, 1, 2. Frames 0 and 1 increment it and frame 2 calls resetCabFrame; a
		// value outside 0 to 2 draws nothing but still reposts.
		switch (activity.cabFrame) {
			case 0:
				activity.progressImage.setImageDrawable(UiHelpers.getTintedDrawable(activity, R.drawable.cab_animation_a));
				activity.cabFrame++;
				break;
			case 1:
				activity.progressImage.setImageDrawable(UiHelpers.getTintedDrawable(activity, R.drawable.cab_animation_b));
				activity.cabFrame++;
				break;
			case 2:
				activity.progressImage.setImageDrawable(UiHelpers.getTintedDrawable(activity, R.drawable.cab_animation_c));
				LiveQuotesActivity.resetCabFrame(activity);
				break;
		}
		
		// Run this method again after a number of milliseconds
		activity.cabHandler.postDelayed(activity.cabRunnable, 400);
	}
	
}
