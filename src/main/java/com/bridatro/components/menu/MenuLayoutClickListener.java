package com.bridatro.components.menu;

import android.view.View;

import com.bridatro.data.core.ActionHandler;

final class MenuLayoutClickListener implements View.OnClickListener {
	final MenuLayout menuLayout;

	MenuLayoutClickListener(final MenuLayout menuLayout) {
		this.menuLayout = menuLayout;
	}

	/**
	 * Hands the clicked view's tag, as the action string, to the layout's action handler. Views
	 * without a tag are ignored.
	 */
	public final void onClick(View view) {
		if (view != null) {
			Object obj = view.getTag();
			if (obj != null) {
				ActionHandler actionHandler = menuLayout.actionHandler;
				String action = obj.toString();
				if (actionHandler != null)
					actionHandler.handleAction(action);
			}
		}
    }
}
