/*
 * List adapter that draws each of a MenuHandler's removable items as a row with an image, the name
 * text and a checkbox for the item's removable flag.
 */
package com.bridatro.components.menu.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridatro.components.menu.MenuHandler;
import com.bridatro.data.ViewIdResources;
import com.bridatro.http.AndroidUtils;

/*
 * Menu Sort List Adapter.
 */

final class MenuSortAdapter extends ArrayAdapter {
	private final int layoutResId;
	
	public MenuSortAdapter(Context context, int layoutResId,
			MenuHandler menuHandler) {
		// The adapter's remove and insert, which run when rows are dragged, act on the list passed
		// in here.
		super(context, layoutResId, menuHandler.getItems()
				.getItems());
		this.layoutResId = layoutResId;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A recycled row is reused. A new row is inflated without being attached, because the list
		// view adds it itself.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(this.layoutResId, parent, false);
		}

		MenuHandler.RemovableMenuItem item = (MenuHandler.RemovableMenuItem) getItem(position);
		TextView textView = (TextView) row.findViewById(ViewIdResources.text2);
		ImageView imageView = (ImageView) row.findViewById(ViewIdResources.image);
		CheckBox enabledCheckbox = (CheckBox) row.findViewById(ViewIdResources.enabledCheckbox);

		imageView.setImageResource(AndroidUtils.getDrawableResource(getContext(),
				item.getImageName()));
		textView.setText(AndroidUtils.getStringResource(getContext(), item
				.getName()));
		enabledCheckbox.setChecked(item.isRemovable());
		// A new listener on each bind makes a recycled checkbox act on the item it now shows, not
		// the one it showed before.
		enabledCheckbox.setOnClickListener(new ItemCheckListener(this, item));

		return row;
	}
}
