/*
 * Inflates list_menu_section, shows the section's title looked up as a string resource by section
 * name, and hides the title when the name is empty. For each item in the section's store it
 * creates a ListMenuItemLayout, fills it and adds it to the content container. The created rows
 * are kept in itemLayouts so a click listener can be forwarded to each one.
 */
package com.bridatro.components.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridatro.data.LayoutResources;
import com.bridatro.data.ViewIdResources;
import com.bridatro.http.AndroidUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class ListMenuSectionLayout extends LinearLayout {
    private LinearLayout content;
    private MenuSection menuSection;
    private TextView title;
    public ArrayList itemLayouts;

    public ListMenuSectionLayout(Context context) {
        // Delegates with no attribute set.
        this(context, null);
    }

    public ListMenuSectionLayout(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(LayoutResources.list_menu_section, null);
        LinearLayout.LayoutParams layoutParams = getFilledParams();
        addView(view, layoutParams);
        title = (TextView)view.findViewById(ViewIdResources.title);
        content = (LinearLayout)view.findViewById(ViewIdResources.content);
        itemLayouts = new ArrayList();
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Returns a new params object on each call, so no two views share one.
     */
    public LinearLayout.LayoutParams getFilledParams() {
        return new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setMenuSection(MenuSection menuSection) {
        this.menuSection = menuSection;
        // The section name must be non-null, because equals is called on it.
        if(menuSection.getName().equals(""))
            title.setVisibility(View.GONE);
        else
            title.setText(AndroidUtils.getStringResource(getContext(), menuSection.getName()));
        // Rows are appended, so each call adds to any rows that are already present.
        Iterator iterator = menuSection.getStore().getItems().iterator();
        while(iterator.hasNext()) {
            MenuItem menuItem = (MenuItem)iterator.next();
            ListMenuItemLayout menuItemLayout = new ListMenuItemLayout(getContext(), null);
            menuItemLayout.setItem(menuItem);
            itemLayouts.add(menuItemLayout);
            content.addView(menuItemLayout, getFilledParams());
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        ListMenuItemLayout listMenuItemLayout;
        // The update clause sets the listener on the row fetched in the body.
        for(Iterator iterator = itemLayouts.iterator(); iterator.hasNext(); listMenuItemLayout.setOnClickListener(onClickListener))
            listMenuItemLayout = (ListMenuItemLayout)iterator.next();

    }
}
