/*
 * Reorders the sort adapter when a dragged row is dropped, by removing the item and reinserting it
 * at the target position.
 */
package com.bridatro.components.menu.activities;

import com.bridatro.components.menu.MenuHandler;
import com.commonsware.cwac.tlv.TouchListView;

final class MenuSortDropListener implements TouchListView.DropListener {
	final MenuSortActivity activity;

	MenuSortDropListener(final MenuSortActivity activity) {
		this.activity = activity;
    }

	public final void drop(int from, int to) {
		MenuHandler.RemovableMenuItem item = (MenuHandler.RemovableMenuItem) activity.adapter.getItem(from);
		activity.adapter.remove(item);
		// For A, B, C and drop(0, 2), removing A leaves B, C, and inserting A at 2 gives B, C, A.
		activity.adapter.insert(item, to);
    }
}
