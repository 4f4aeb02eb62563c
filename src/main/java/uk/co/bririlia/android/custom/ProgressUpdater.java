/*
 * Posted by CustomRatingBar's init; sets progress to one star width, filling the first star.
 */
package uk.co.bririlia.android.custom;

final class ProgressUpdater implements Runnable {
	final CustomRatingBar ratingBar;
	
	ProgressUpdater( CustomRatingBar bar )
	{
		ratingBar = bar;
	}
	
	public final void run()
	{
		ratingBar.setProgress((int)ratingBar.itemWidth);
	}
}
