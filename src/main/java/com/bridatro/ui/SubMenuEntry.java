/*
 * Menu entry that becomes an always-shown submenu with an icon; its items list holds TextEntry
 * children, which the helper adds by title and searches on selection.
 */
package com.bridatro.ui;

import java.util.List;

public final class SubMenuEntry extends MenuEntry 
{	
	protected int icon;
	protected List items;

	public SubMenuEntry(String title, int icon, List items)
	{
		this.title = title;
		this.icon = icon;
		this.items = items;
	}
	
	@Override
	public final MenuEntryType getType() 
	{
		return MenuEntryType.MENU;
	}
	
	@Override
	public final String getTitle() 
	{
		return title;
	}
	
	public final int getIcon() 
	{
		return icon;
	}
	
	public final List getItems() 
	{
		return items;
	}
}
