/*
 * Menu entry shown as a titled text item, or as a child of a SubMenuEntry, carrying the action run
 * on selection.
 */
package com.bridatro.ui;

public final class TextEntry extends MenuEntry 
{
	protected Runnable action;

	public TextEntry(String title, Runnable action)
	{
		this.title = title;
		this.action = action;
	}
	
	@Override
	public final MenuEntryType getType() 
	{
		return MenuEntryType.TEXT;
	}
	
	public final Runnable getAction() 
	{
		return action;
	}
}
