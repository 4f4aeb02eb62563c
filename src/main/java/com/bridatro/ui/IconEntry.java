package com.bridatro.ui;

/**
 * Entry shown with its icon in the bar when there is room; runs its action when selected.
 */
public final class IconEntry extends MenuEntry 
{
	protected Runnable action;
	protected int iconRes;
	
	@Override
	public final MenuEntryType getType() 
	{
		return MenuEntryType.ICON;
	}
	
	public final Runnable getAction() 
	{
		return action;
	}
	
	public final int getIconRes() 
	{
		return iconRes;
	}
}
