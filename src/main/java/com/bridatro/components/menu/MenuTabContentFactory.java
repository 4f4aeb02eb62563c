/*
 * Supplies tab content for TabMenuLayout by asking the layout's action handler for a new content
 * view, whatever the tab's tag.
 */
package com.bridatro.components.menu;

import android.view.View;
import android.widget.TabHost;

final class MenuTabContentFactory implements TabHost.TabContentFactory {
	final TabMenuLayout tabLayout;

	MenuTabContentFactory(final TabMenuLayout tabLayout) {
		this.tabLayout = tabLayout;
    }

	public final View createTabContent(String tag) {
		return tabLayout.actionHandler.createContentView();
	}
}
