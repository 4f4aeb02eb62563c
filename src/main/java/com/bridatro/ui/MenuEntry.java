/*
 * Base for action bar menu entries: a title plus the type tag the helper switches on.
 */
package com.bridatro.ui;

public abstract class MenuEntry 
{
	protected String title;
	
	public abstract MenuEntryType getType();
	
	public String getTitle() 
	{
		return title;
	}
}
