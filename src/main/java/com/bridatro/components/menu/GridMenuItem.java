/*
 * A grid cell that inflates a button layout and shows one menu item as an image above HTML text.
 * The single-argument constructor builds the empty cell and finds the image button and text view
 * that every setter uses. The item constructor fills these from the item's resources and tags both
 * children with the item's action, so a click listener can read it.
 */
package com.bridatro.components.menu;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridatro.data.LayoutResources;
import com.bridatro.data.ViewIdResources;
import com.bridatro.http.AndroidUtils;

/*
 * Grid Menu Item.
 */
public final class GridMenuItem extends LinearLayout {
	protected ImageButton imageButton;
	protected TextView textView;

	private CharSequence getText() {
		return this.textView.getText();
	}

	public GridMenuItem(Context context, MenuItem item) {
		this(context);
		this.setText(AndroidUtils.getStringResource(getContext(), item.getName()));
		this.setImageResource(AndroidUtils.getDrawableResource(getContext(), item.getImageName()));
		// The cell itself takes the item name as its tag, replacing the "no_action" default, while
		// the two children carry the action.
		this.setTag(item.getName());
		this.imageButton.setTag(item.getAction());
		this.textView.setTag(item.getAction());
	}

	public final void setCaption(String caption) {
		// Always throws, because the cell has only a title, which is set through setText or
		// setTitle.
		throw new RuntimeException("GridMenuItem doesn't have caption.");
	}

	public final void setImageResource(int resId) {
		this.imageButton.setImageResource(resId);
	}

	public final void setOnClickListener(View.OnClickListener listener) {
		this.imageButton.setOnClickListener(listener);
		this.textView.setOnClickListener(listener);
	}

	public final void setText(String text) {
		this.textView.setText(Html.fromHtml(text));
	}

	public final void setTitle(String title) {
		this.textView.setText(Html.fromHtml(title));
	}

	public GridMenuItem(Context context) {
		super(context);

		setOrientation(LinearLayout.VERTICAL);
		setTag("no_action");

		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(LayoutResources.menu_button_layout, null);
		addView(view, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		imageButton = (ImageButton) view.findViewById(ViewIdResources.imageButton);
		textView = (TextView) view.findViewById(ViewIdResources.textView);
	}
}
