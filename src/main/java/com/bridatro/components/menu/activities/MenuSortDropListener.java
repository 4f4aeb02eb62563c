package com.bridatro.components.menu.activities;

import com.commonsware.cwac.tlv.TouchListView;

final class MenuSortDropListener implements TouchListView.DropListener {
	final com.bridatro.components.menu.activities.MenuSortActivity activity;

	MenuSortDropListener(final com.bridatro.components.menu.activities.MenuSortActivity activity) {
		this.activity = activity;
    }

	/**
	 * Moves the item at index from to index to. It is removed and then reinserted on the same
	 * adapter, which refreshes the list.
	 */
	public final void drop(int from, int to) {
		com.bridatro.components.menu.MenuHandler.RemovableMenuItem item = (com.bridatro.components.menu.MenuHandler.RemovableMenuItem) activity.adapter.getItem(from);
		activity.adapter.remove(item);
		activity.adapter.insert(item, to);
    }
}
