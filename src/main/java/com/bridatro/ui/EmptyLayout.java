/*
 * Placeholder view for empty states: it inflates its own layout into itself and lets callers set a
 * faded image and a message.
 */
package com.bridatro.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridatro.data.LayoutResources;
import com.bridatro.data.ViewIdResources;

public class EmptyLayout extends RelativeLayout
{
	protected ImageView image;
	protected TextView text;

	public EmptyLayout(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With this as the root, the call returns this view itself, so the cast holds and the
		// lookups below search the inflated children.
		RelativeLayout layout = (RelativeLayout) inflater.inflate(LayoutResources.empty_layout, this);
		image = (ImageView) layout.findViewById(ViewIdResources.image);
		// An alpha of 64 on the 0–255 scale leaves the image at about 25% opacity.
		image.setAlpha(64);
		text = (TextView)layout.findViewById(ViewIdResources.text);
	}

	public void setImageResource(int drawable)
	{
		image.setImageResource(drawable);
	}

	public void setText(int res)
	{
		text.setText(res);
	}

	public void setText(String string)
	{
		text.setText(string);
	}
}
