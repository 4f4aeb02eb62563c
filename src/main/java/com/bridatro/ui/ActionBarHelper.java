/*
 * Shared action bar support for the activity classes. The constructor installs the wrapper's
 * template layout, and content views are appended to a LinearLayout placeholder inside it. The
 * menuItems list drives both building the options menu and running actions on selection. Because
 * populateMenu and handleMenuItemSelected read the same list, entries must be added before the
 * menu is created, and titles must not change after it is built.
 */
package com.bridatro.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.actionbarsherlock.ActionBarSherlock;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.bridatro.data.LayoutResources;
import com.bridatro.data.StyleResources;
import com.bridatro.data.ViewIdResources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActionBarHelper 
{	
	public static final int theme;
	static
	{		
		theme = StyleResources.Theme_Sherlock;
	}

	/**
	 * Must name a LinearLayout in the template layout; each add method casts to LinearLayout and
	 * throws otherwise.
	 */
	protected int contentId = ViewIdResources.content_placeholder;	
	public final Runnable finishAction = new FinishRunnable(this);
	/**
	 * Null by default, in which case the home button runs finishAction and closes the activity.
	 */
	public Runnable upAction;	
	protected Activity activity;	
	protected ActionBarSherlock sherlock;	
	protected String currentSection;		
	/**
	 * Holds MenuEntry objects; list order is both the order items are added to the menu and the
	 * order of the title search.
	 */
	public List menuItems;	

	public ActionBarHelper(Activity activity, ActionBarSherlock sherlock)
	{
		this.activity = activity;		
		this.sherlock = sherlock;
		currentSection = "home";		
		// The template is set first so the placeholder exists before any add call looks it up.
		sherlock.setContentView(LayoutResources.template_sherlock_main);
		menuItems = new ArrayList();
	}

	public final void addLayout(final int layoutResId)
	{
		// Inflating with a null root drops the layout's own root parameters, so the MATCH_PARENT
		// pair below always applies.
		final View view = activity.getLayoutInflater().inflate(layoutResId, null);
		final ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		((LinearLayout)activity.findViewById(contentId)).addView(view, layoutParams);
	}

	public final void addView(final View view)
	{
		final ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		((LinearLayout)activity.findViewById(contentId)).addView(view, layoutParams);
	}

	public final void addViewWithParams(final View view, final ViewGroup.LayoutParams layoutParams)
	{
		((LinearLayout)activity.findViewById(contentId)).addView(view, layoutParams);
	}

	public final void populateMenu(Menu menu) 
	{				
		for (final Iterator iterator = menuItems.iterator(); iterator.hasNext();)
		{			
			final MenuEntry menuEntry = (MenuEntry)iterator.next();
			switch(menuEntry.getType())
			{

			case ICON: 		
				final IconEntry iconEntry = (IconEntry) menuEntry;
				menu.add(iconEntry.getTitle())
				.setIcon(iconEntry.getIconRes())
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM); 
				break;

			case TEXT:
				final TextEntry textEntry2 = (TextEntry) menuEntry;				
				menu.add(textEntry2.getTitle())							
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT); 				
				break;

			case MENU: 
				final SubMenuEntry subMenuEntry = (SubMenuEntry) menuEntry;				
				final SubMenu subMenu = menu.addSubMenu(subMenuEntry.getTitle());
				// Every child must be a TextEntry, or the cast throws ClassCastException; child
				// items get no icon.
				for (final Iterator iterator2 = subMenuEntry.getItems().iterator(); iterator2.hasNext();)
				{					
					final TextEntry textEntry = (TextEntry)iterator2.next();
					subMenu.add(textEntry.getTitle());
				}
				// The icon and the ALWAYS flag go on the submenu's own bar item, not on its
				// children.
				subMenu.getItem()
				.setIcon(subMenuEntry.getIcon()).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS); 				
				break;
			}
		}		
	}

	// Runs the action of the entry whose title matches the selected item; home runs the up action or finishes; true when an action ran
	public final boolean handleMenuItemSelected(MenuItem item) 
	{		
		if (item.getItemId() == android.R.id.home) 
		{
			if (upAction != null) 
			{
				upAction.run();
			}
			else 
			{
				finishAction.run();
			}
			return true;
		}
		else 
		{			
			// Matching is by title and the first hit wins. Example: with entries Search (icon) and
			// More holding About, selecting About skips Search, finds About inside More and runs
			// its action. Duplicate titles run only the first entry's action, and a submenu's own
			// title never matches because the MENU case checks only its children.
			final Iterator iterator = menuItems.iterator();
			while (iterator.hasNext())
			{
				final MenuEntry menuEntry = (MenuEntry)iterator.next();
				switch(menuEntry.getType())
				{

				case MENU: 
					final SubMenuEntry subMenuEntry = (SubMenuEntry)menuEntry;
					for (final Iterator iterator2 = subMenuEntry.getItems().iterator(); iterator2.hasNext();)
					{
						final TextEntry textEntry = (TextEntry)iterator2.next();
						if (textEntry.getTitle().equals(item.getTitle()))
						{
							textEntry.getAction().run();
							return true;
						}
					}
					break;

				default:
					// A null entry title throws here.
					if (menuEntry.getTitle().equals(item.getTitle()))
					{
						if (menuEntry.getType() == MenuEntryType.ICON)
						{
							((IconEntry) menuEntry).getAction().run();
							return true;
						}
						if (menuEntry.getType() == MenuEntryType.TEXT)
						{
							((TextEntry) menuEntry).getAction().run();
							return true;
						}
					}
					break;
				}
			}
		}
		return false;		
	}	
}
