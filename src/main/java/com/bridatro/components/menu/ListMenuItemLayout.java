/*
 * Inflates the list_menu_item row and keeps its content, title, caption and image views. setItem
 * fills them from a MenuItem, resolving the title as a string resource named by the item's name
 * and the image as a drawable resource, and tags all four views with the item's action so a
 * listener on any of them can read it through getTag. setOnClickListener attaches the listener to
 * those four child views rather than to this layout.
 */
package com.bridatro.components.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridatro.data.LayoutResources;
import com.bridatro.data.ViewIdResources;
import com.bridatro.http.AndroidUtils;

public class ListMenuItemLayout extends LinearLayout
{

    private TextView caption;

    private TextView title;
    private View content;
    private ImageView image;
    private MenuItem menuItem;
    
    public ListMenuItemLayout(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(LayoutResources.list_menu_item, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, layoutParams);
        content = view.findViewById(ViewIdResources.list_item_content);
        // Makes the row area itself accept taps, so clicks outside title, caption and image still
        // reach the listener.
        content.setClickable(true);
        title = (TextView)view.findViewById(ViewIdResources.title);
        caption = (TextView)view.findViewById(ViewIdResources.caption);
        image = (ImageView)view.findViewById(ViewIdResources.image);
        setOrientation(LinearLayout.VERTICAL);
        
    }

    public String getCaption() {
        return caption.getText().toString();
    }

    public MenuItem getMenuItem() {
        return menuItem;
    }

    public String getTitle() {
        return title.getText().toString();
    }

    /**
     * Shows the caption again even if setItem hid it for an empty caption.
     */
    public void setCaption(String str) {
        caption.setText(str);
        caption.setVisibility(View.VISIBLE);
        caption.invalidate();
    }

    public void setItem(MenuItem menuItem) {
        this.menuItem = menuItem;
        // The item's name is a resource name, not display text; the shown title comes from the
        // string resource lookup.
        title.setText(AndroidUtils.getStringResource(getContext(), menuItem.getName()));
        // An empty image name hides the image. imageName and caption must be
        // non-null, because equals is called on them.
        if(menuItem.getImageName().equals("")) {
            image.setVisibility(View.GONE);
        } else {
            image.setImageResource(AndroidUtils.getDrawableResource(getContext(), menuItem.getImageName()));
        }
        if(menuItem.getCaption().equals("")) {
            caption.setVisibility(View.GONE);
        } else {
            caption.setText(menuItem.getCaption());
        }
        // All four views carry the same action tag, so the listener gets the same value whichever
        // one was tapped.
        image.setTag(menuItem.getAction());
        title.setTag(menuItem.getAction());
        caption.setTag(menuItem.getAction());
        content.setTag(menuItem.getAction());
    }

    /**
     * The layout itself gets no listener; only the image, title, caption and content views receive
     * it.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener)
    {
        image.setOnClickListener(onClickListener);
        title.setOnClickListener(onClickListener);
        caption.setOnClickListener(onClickListener);
        content.setOnClickListener(onClickListener);
    }

    public void setTitle(String str)
    {
        // Makes the title visible regardless of its previous visibility.
        title.setText(str);
        title.setVisibility(View.VISIBLE);
        title.invalidate();
    }
    
}
