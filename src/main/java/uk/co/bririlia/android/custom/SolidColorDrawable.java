package uk.co.bririlia.android.custom;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Use specified color for the view without gradients.
 * <p>
 * Fills its bounds with a single solid colour.
 */
public final class SolidColorDrawable extends Drawable
{
	private int color;
	private final Paint paint = new Paint();

	/**
	 * Constructs a new color drawable using a solid color.
	 *
	 * @param color The color used to fill the shape.
	 */
	public SolidColorDrawable(int color)
	{
		this.color = color;
	}

	/**
	 * Draw the background using the curent color.
	 * @param canvas The canvas one should draw to.
	 */
	public final void draw(Canvas canvas)
	{
		// color >>> 24 is the alpha byte, 0 to 255. A fully transparent colour draws nothing.
		if (color >>> 24 != 0)
		{
			paint.setColor(color);
			canvas.drawRect(getBounds(), paint);
		}
	}

	/**
	 * Returns the PixelFormat opacity of the current color's alpha.
	 */
	public final int getOpacity()
	{
		return color >>> 24 == 255 ? PixelFormat.OPAQUE : color >>> 24 == 0 ? PixelFormat.TRANSPARENT : PixelFormat.TRANSLUCENT;
	}

	/**
	 * Change alpha to new value.
	 * @param alpha The attribute to set.
	 */
	public final void setAlpha(int alpha)
	{
		if (alpha != color >>> 24)
		{
			// Keeps the RGB bytes and replaces only alpha, so 0xFF336699 with alpha 0x80 becomes
			// 0x80336699. alpha should be 0 to 255.
			int color = this.color & 0xFFFFFF;
			color = color | (alpha << 24);
			this.color = color;
			invalidateSelf();
		}
	}

	public final void setColorFilter(ColorFilter cf)
	{
	}
}
