package com.bridatro.components.menu.activities;

import android.view.View;

final class ItemCheckListener implements View.OnClickListener {
	final com.bridatro.components.menu.MenuHandler.RemovableMenuItem item;
	final com.bridatro.components.menu.activities.MenuSortAdapter adapter;

	ItemCheckListener(final com.bridatro.components.menu.activities.MenuSortAdapter adapter, final com.bridatro.components.menu.MenuHandler.RemovableMenuItem item) {
		this.adapter = adapter;
		this.item = item;
    }

	/**
	 * Flips the flag on every click instead of reading the checkbox state, so one click means one
	 * toggle.
	 */
	public final void onClick(View view) {
		item.toggleRemovable();
	}
}
