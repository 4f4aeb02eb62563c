/*
 * Sherlock activity that hands its content and options menu to an ActionBarHelper. Every
 * setContentView or addContentView call appends to the helper's placeholder. The menu is built
 * from the helper's entry list, and selections are matched against that same list.
 */
package com.bridatro.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class ActionBarActivity extends SherlockActivity
{	
	protected ActionBarHelper delegate;

	@Override
	public void addContentView(final View view, final ViewGroup.LayoutParams layoutParams) 
	{
		delegate.addViewWithParams(view, layoutParams);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The helper is built only after super.onCreate, so a setContentView call made earlier
		// finds delegate null and throws. Content is appended, so two setContentView calls leave
		// both views in place.
		delegate = new ActionBarHelper(this, getSherlock());
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) 
	{
		delegate.populateMenu(menu);
		// Entries are added first, then the superclass result decides whether the menu is shown.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) 
	{
		// A selection the helper ran an action for counts as handled; otherwise the superclass
		// decides.
		return delegate.handleMenuItemSelected(item) || super.onOptionsItemSelected(item);
	}

	@Override
	public void setContentView(final int layoutResId) 
	{		
		delegate.addLayout(layoutResId);
	}

	@Override
	public void setContentView(final View view) 
	{
		delegate.addView(view);
	}

	@Override
	public void setContentView(final View view, final ViewGroup.LayoutParams layoutParams) 
	{
		delegate.addViewWithParams(view, layoutParams);
	}
}
