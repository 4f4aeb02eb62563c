/*
 * Base for views that render a Menu. It holds the menu, an action handler and three layout
 * resource IDs, which subclasses read back through the getters. Subclasses supply setMenu, and
 * each resource ID stays zero until its setter runs.
 */
package com.bridatro.components.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bridatro.data.core.ActionHandler;

public abstract class MenuLayout extends LinearLayout {
	protected Menu menu;
	protected ActionHandler actionHandler;
	private int menuLayoutResID;
	private int menuSectionLayoutResID;
	private int menuItemLayoutResID;
	
	public int getMenuItemLayoutResID() {
		return this.menuItemLayoutResID;
	}
	
	public int getMenuLayoutResID() {
		return this.menuLayoutResID;
	}
	
	public int getMenuSectionLayoutResID() {
		return this.menuSectionLayoutResID;
	}
	
	public MenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Also registers a click listener on this layout that forwards the clicked view's tag to the
	 * handler as an action.
	 */
	public void setActionHandler(ActionHandler actionHandler) {
		this.actionHandler = actionHandler;
		setOnClickListener(new MenuLayoutClickListener(this));
	}
	
	public abstract void setMenu(Menu menu);

	public void setMenuItemLayout(int mil) {
		this.menuItemLayoutResID = mil;
	}

	public void setMenuLayout(int ml) {
		this.menuLayoutResID = ml;
	}

	public void setMenuSectionLayout(int msl) {
		this.menuSectionLayoutResID = msl;
	}
}
