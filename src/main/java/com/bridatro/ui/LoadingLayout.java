/*
 * Overlay view for loading states: it inflates its layout, adds it to fill itself, and exposes the
 * layout's text1 view for a status message while absorbing touches.
 */
package com.bridatro.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridatro.data.LayoutResources;

public class LoadingLayout extends LinearLayout 
{
	private TextView text;

	public LoadingLayout(Context context, AttributeSet attrs) 
	{
		super(context, attrs);		
		LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so the root's own layout parameters are dropped and the ones
		// built below are used when it is added.
		View rootView = factory.inflate(LayoutResources.loading_layout, null);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// Requires the loading layout to contain android.R.id.text1; otherwise text stays null and
		// setText throws.
		text = (TextView)rootView.findViewById(android.R.id.text1);
		addView(rootView, layoutParams);
	}

	// Swallows all touches so views underneath stay inactive while loading
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		return true;
	}

	public void setText(int id)
	{
		text.setText(id);
	}

	public void setText(String value)
	{
		text.setText(value);
	}
}
