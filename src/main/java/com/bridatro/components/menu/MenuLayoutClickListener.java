package com.bridatro.components.menu;

import android.view.View;

import com.bridatro.data.core.ActionHandler;

final class MenuLayoutClickListener implements View.OnClickListener {
	final com.bridatro.components.menu.MenuLayout menuLayout;

	MenuLayoutClickListener(final com.bridatro.components.menu.MenuLayout menuLayout) {
		this.menuLayout = menuLayout;
	}

	/**
	 * Reads the clicked view's tag as the action string. Views without a tag are ignored.
	 */
	public final void onClick(View view) {
		if (view != null) {
			Object obj = view.getTag();
			if (obj != null) {
				// The action is read but not dispatched.
				ActionHandler actionHandler = menuLayout.actionHandler;
				String action = obj.toString();
			}
		}
    }
}
