/*
 * Snaps the rating bar to whole stars when a drag ends; the other two callbacks do nothing.
 */
package uk.co.bririlia.android.custom;

import android.widget.SeekBar;

final class RatingSeekListener implements SeekBar.OnSeekBarChangeListener {
	final CustomRatingBar ratingBar;
	
	RatingSeekListener( CustomRatingBar bar )
	{
		ratingBar = bar;
	}
	public final void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser )
	{
	}
	
	public final void onStartTrackingTouch( SeekBar seekBar )
	{
	}
	
	public final void onStopTrackingTouch( SeekBar seekBar )
	{
		// Progress 250 with 100-pixel stars gives rating 3 and moves progress to 300.
		ratingBar.rating = (int) (ratingBar.getProgress()/ratingBar.itemWidth)+1;
		ratingBar.setProgress((int)(ratingBar.rating*ratingBar.itemWidth));
	}
}
