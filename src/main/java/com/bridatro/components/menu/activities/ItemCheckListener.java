/*
 * Click listener for a row's checkbox that flips the removable flag of the menu item it was
 * created for.
 */
package com.bridatro.components.menu.activities;

import android.view.View;

import com.bridatro.components.menu.MenuHandler;

final class ItemCheckListener implements View.OnClickListener {
	final MenuHandler.RemovableMenuItem item;
	final MenuSortAdapter adapter;

	ItemCheckListener(final MenuSortAdapter adapter, final MenuHandler.RemovableMenuItem item) {
		this.adapter = adapter;
		this.item = item;
    }

	public final void onClick(View view) {
		item.toggleRemovable();
	}
}
