/*
 * MapActivity counterpart of the fragment activity, wrapping ActionBarSherlock in delegate mode.
 * The platform's menu, key, panel and lifecycle callbacks are forwarded to the wrapper. Its
 * listener callbacks let the shared ActionBarHelper build the options panel and run entry actions.
 * Content views are appended to the helper's placeholder, so the helper, created in onCreate, must
 * exist before any setContentView call.
 */
package com.bridatro.ui;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.actionbarsherlock.ActionBarSherlock;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.maps.MapActivity;

/**
 * Covers the newer-API invalidateOptionsMenu override for the whole class.
 */
@SuppressLint("NewApi")
public class ActionBarMapActivity extends MapActivity
implements
ActionBarSherlock.OnActionModeFinishedListener,
ActionBarSherlock.OnActionModeStartedListener,
ActionBarSherlock.OnCreatePanelMenuListener,
ActionBarSherlock.OnMenuItemSelectedListener,
ActionBarSherlock.OnPreparePanelListener
{
	private ActionBarSherlock sherlock;
	protected ActionBarHelper delegate;

	/**
	 * MapActivity requires this method; false reports that no route is displayed.
	 */
	protected boolean isRouteDisplayed() 
	{
		return false;
	}

	/**
	 * Creates the wrapper on first use and reuses it, so every forward reaches the same instance.
	 */
	private ActionBarSherlock getSherlock() 
	{
		if (sherlock == null) 
		{
			sherlock = ActionBarSherlock.wrap(this, ActionBarSherlock.FLAG_DELEGATE);
		}
		return sherlock;
	}

	@Override
	public void addContentView(View view, ViewGroup.LayoutParams params) 
	{
		delegate.addViewWithParams(view, params);	
	}

	@Override
	public void closeOptionsMenu() 
	{
		if (!getSherlock().dispatchCloseOptionsMenu()) 
		{
			super.closeOptionsMenu();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) 
	{
		// True from the wrapper consumes the key; otherwise the platform handles it.
		if (!getSherlock().dispatchKeyEvent(event)) 
		{
			return super.dispatchKeyEvent(event);
		}
		return true;
	}

	@Override
	public void invalidateOptionsMenu() 
	{
		// Does not call super; menu invalidation belongs to the wrapper.
		getSherlock().dispatchInvalidateOptionsMenu();
	}

	/**
	 * Empty; the listener interface requires it and nothing here reacts to action modes.
	 */
	@Override
	public void onActionModeFinished(ActionMode mode) 
	{

	}

	@Override
	public void onActionModeStarted(ActionMode mode) 
	{

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig);
		getSherlock().dispatchConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Passing getSherlock ties the helper to the same wrapper the callbacks use, and the
		// helper's constructor sets its template layout.
		delegate = new ActionBarHelper(this, getSherlock());		
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) 
	{
		// Final, so subclasses cannot bypass the wrapper; they add entries to the helper's list
		// instead.
		return getSherlock().dispatchCreateOptionsMenu(menu);
	}

	@Override
	public boolean onCreatePanelMenu(int featureId, com.actionbarsherlock.view.Menu menu) 
	{
		// Only the options panel is filled, and returning true lets the wrapper show it.
		if (featureId == Window.FEATURE_OPTIONS_PANEL)
		{
			delegate.populateMenu(menu);
			return true;
		}
		return false;
	}

	@Override
	protected void onDestroy() 
	{
		getSherlock().dispatchDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) 
	{
		// Reports the selection as handled when the helper ran an action.
		if (featureId == Window.FEATURE_OPTIONS_PANEL)
		{
			return delegate.handleMenuItemSelected(item);
		}
		// Items from other panels are left unhandled.
		return false;
	}

	@Override
	public final boolean onMenuOpened(int featureId, Menu menu) 
	{
		// A menu the wrapper opens is reported as handled without asking the platform.
		if (getSherlock().dispatchMenuOpened(featureId, menu)) 
		{
			return true;
		}
		return super.onMenuOpened(featureId, menu);
	}

	@Override
	public final boolean onOptionsItemSelected(android.view.MenuItem item) 
	{
		return getSherlock().dispatchOptionsItemSelected(item);
	}

	@Override
	public void onPanelClosed(int featureId, Menu menu) 
	{
		getSherlock().dispatchPanelClosed(featureId, menu);
		super.onPanelClosed(featureId, menu);
	}

	@Override
	protected void onPause() 
	{
		getSherlock().dispatchPause();
		super.onPause();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) 
	{
		getSherlock().dispatchPostCreate(savedInstanceState);
		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onPostResume() 
	{
		super.onPostResume();
		// Post-resume reaches the wrapper after super, like configuration changes; the other
		// lifecycle forwards run before super.
		getSherlock().dispatchPostResume();
	}

	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) 
	{
		return getSherlock().dispatchPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onPreparePanel(int featureId, View view, com.actionbarsherlock.view.Menu menu) 
	{
		// True only for the options panel, so the wrapper displays that panel and no other.
		return featureId == Window.FEATURE_OPTIONS_PANEL;
	}

	@Override
	protected void onStop() 
	{
		getSherlock().dispatchStop();
		super.onStop();
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) 
	{
		getSherlock().dispatchTitleChanged(title, color);
		super.onTitleChanged(title, color);
	}

	@Override
	public void openOptionsMenu() 
	{
		if (!getSherlock().dispatchOpenOptionsMenu()) 
		{
			super.openOptionsMenu();
		}
	}

	@Override
	public void setContentView(int layoutResId) 
	{
		delegate.addLayout(layoutResId);		
	}

	@Override
	public void setContentView(View view) 
	{
		delegate.addView(view);	
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) 
	{
		delegate.addViewWithParams(view, params);	
	}
}
