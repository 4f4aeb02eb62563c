/*
 * Turns a SeekBar into a row of stars by clipping its drawing to star outlines, with the maximum
 * set to the pixel width so progress is an offset in pixels. onDraw recomputes itemWidth, one
 * star's width, which RatingSeekListener uses to snap the bar to whole stars on release and
 * ProgressUpdater uses to start with one star filled.
 */
package uk.co.bririlia.android.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A custom rating bar
 * <p>
 * Responds to touches on the stars and puts the rating into the rating property.
 * Read the rating with getRating().
 */
public class CustomRatingBar 
	extends SeekBar
{
	int rating;
	/**
	 * Zero until the first draw, so ProgressUpdater sets progress 0 if it runs before that.
	 */
	float itemWidth;
	private boolean firstDraw = true;
	private int starCount = 5;
	SeekBar.OnSeekBarChangeListener seekListener = new RatingSeekListener(this);
	
	public CustomRatingBar(Context context, AttributeSet attrs, int defStyle)
	{
	    super(context, attrs, defStyle);
	    init();
	}
	
	public CustomRatingBar(Context context, AttributeSet attrs)
	{
	    super(context, attrs);
	    init();
	}

	private void init()
	{
		this.setThumb(null);
		this.setOnSeekBarChangeListener(seekListener);
		this.post(new ProgressUpdater(this));
	}
	
	public int getRating()
	{
		return rating;
	}
	
	@Override
	protected synchronized void onDraw(Canvas c)
	{
		this.setMax(getWidth());
		Path path = new Path();
				
		// Integer division: a 503-pixel bar with 5 stars gives 100 pixels per star.
		itemWidth = getWidth()/starCount;
		float offset = getHeight()/2.0f - itemWidth/2.0f;
		// Each star is plotted on a ten-by-ten grid of cells inside its square, centred vertically
		// by offset.
		float cellWidth = itemWidth/10;
		
		for(int i=0; i<starCount; i++)
		{
			float curItemX = i * itemWidth;
			path.moveTo(curItemX + 5.0f*cellWidth, offset + 0.0f);
			path.lineTo(curItemX + 3.3f*cellWidth, offset + 3.3f*cellWidth);
			path.lineTo(curItemX + 0.0f,           offset + 4.0f*cellWidth);
			path.lineTo(curItemX + 2.3f*cellWidth, offset + 6.3f*cellWidth);
			path.lineTo(curItemX + 2.0f*cellWidth, offset + 1.0f*itemWidth);
			path.lineTo(curItemX + 5.0f*cellWidth, offset + 8.1f*cellWidth);
			path.lineTo(curItemX + 8.0f*cellWidth, offset + itemWidth);
			path.lineTo(curItemX + 7.6f*cellWidth, offset + 6.3f*cellWidth);
			path.lineTo(curItemX + 10*cellWidth,   offset + 4.0f*cellWidth);
			path.lineTo(curItemX + 6.7f*cellWidth, offset + 3.3f*cellWidth);
			path.close();		
		}
		
		c.clipPath(path);
		if( firstDraw ){
			this.setProgress((int)itemWidth);
			firstDraw = false;
		}
		super.onDraw(c);
	}
	
	/**
	 * Takes effect on the next draw; nothing here requests one.
	 */
	public void setStarNumber(int stars){
		starCount = stars;
	}
}
