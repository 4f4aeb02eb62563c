/*
 * Shows the items of a menu's first section as tabs of a TabHost inflated from the tab menu
 * layout. The constructor inflates and attaches that layout. setMenu then adds one tab per item,
 * taking the indicator text from the item's name and the content from the action handler. For that
 * reason, setActionHandler must run before any tab's content is created.
 */
package com.bridatro.components.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.bridatro.data.LayoutResources;
import com.bridatro.data.ViewIdResources;
import com.bridatro.http.AndroidUtils;

import java.util.Iterator;

/*
 * Tab Menu Layout.
 */ 
public class TabMenuLayout extends MenuLayout {
	public TabMenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMenuLayout(LayoutResources.tab_menu_layout);
		View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.getMenuLayoutResID(), null);
		addView(view, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	}
	
	@Override
	public void setMenu(Menu menu) {
		this.menu = menu;
		TabHost host = (TabHost) findViewById(android.R.id.tabhost);
		// A TabHost found with findViewById needs setup() before any tab can be added.
		host.setup();
		// Only the first section is used, and any other sections are ignored.
		MenuSection section = (MenuSection) menu.getStore().getFirst();
		//Menu items are shown as tabs.
		Iterator itemsIterator = section.getStore().getItems().iterator();
		
		while(itemsIterator.hasNext()) {
			MenuItem item = (MenuItem) itemsIterator.next();
			TabHost.TabSpec tabSpec = host.newTabSpec(item.getName());
			String tabText = AndroidUtils.getStringResource(getContext(), item.getName());
			
			View tabsContent = View.inflate(this.getContext(), LayoutResources.tabs_bg, null);
			TextView tabsTextView = (TextView) tabsContent.findViewById(ViewIdResources.tabsText);
			tabsTextView.setText(tabText);
			tabSpec.setIndicator(tabsContent);
			tabSpec.setContent(new MenuTabContentFactory(this));
			
			host.addTab(tabSpec);
		}
	}
}
