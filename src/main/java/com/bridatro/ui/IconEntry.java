/*
 * Menu entry shown on the bar as an icon with a title; the helper runs its action when a selected
 * item's title matches.
 */
package com.bridatro.ui;

public final class IconEntry extends MenuEntry 
{
	protected Runnable action;
	protected int iconRes;

	public IconEntry(String title, int iconRes, Runnable action)
	{
		this.title = title;
		this.iconRes = iconRes;
		this.action = action;
	}
	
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
