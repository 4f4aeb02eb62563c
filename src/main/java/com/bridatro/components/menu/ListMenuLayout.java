/*
 * Inflates list_menu_layout and, in setMenu, appends a ListMenuSectionLayout for each section in
 * the menu's store to the inflated content container. The section layouts are also kept in a list
 * so setOnClickListener can forward a listener to each one. A listener set before setMenu reaches
 * no sections, because the list is still empty at that point.
 */
package com.bridatro.components.menu;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bridatro.data.LayoutResources;
import com.bridatro.data.ViewIdResources;

import java.util.ArrayList;
import java.util.Iterator;

public class ListMenuLayout extends MenuLayout
{

    private Activity activity;
    private LinearLayout content;
    private ArrayList sections;
    
    public ListMenuLayout(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        // The context must be an Activity or this cast throws; it becomes the context for each
        // section layout.
        activity = (Activity)context;
        setOrientation(LinearLayout.VERTICAL);
        sections = new ArrayList();
        setMenuLayout(LayoutResources.list_menu_layout);
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(getMenuLayoutResID(), null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, layoutParams);
        content = (LinearLayout)view.findViewById(ViewIdResources.content);
        
    }

    public void setMenu(Menu menu)
    {
        ListMenuSectionLayout sectionLayout;
        // The loop's update clause adds each section layout to content only after the body has
        // built and filled it.
        for(Iterator iterator = menu.getStore().getItems().iterator(); iterator.hasNext(); content.addView(sectionLayout))
        {
            MenuSection menuSection = (MenuSection)iterator.next();
            sectionLayout = new ListMenuSectionLayout(activity);
            sectionLayout.setMenuSection(menuSection);
            sections.add(sectionLayout);
        }

    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener)
    {
        ListMenuSectionLayout listMenuSectionLayout;
        // The update clause calls setOnClickListener on the section just fetched in the body.
        for(Iterator iterator = sections.iterator(); iterator.hasNext(); listMenuSectionLayout.setOnClickListener(onClickListener))
            listMenuSectionLayout = (ListMenuSectionLayout)iterator.next();

    }
}
