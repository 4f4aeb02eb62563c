package com.bridatro.components.menu;

import com.bridatro.data.core.Container;
import com.bridatro.data.json.JsonCursor;
import com.bridatro.data.json.JsonParser;

/*
 * Menu Parser.
 */
public final class MenuParser extends JsonParser {
	/**
	 * Each top-level entry yields one Menu. Its sections and their items are read with nested
	 * cursors of the same shape.
	 */
	@Override
	public final Container parse(JsonCursor cursor) {
		cursor.begin(true);

		while(cursor.next()) {
			Menu menu = new Menu();
			menu.setName(getConverter().asString(cursor.get("name")));
			menu.setRowCount(getConverter().asInt(cursor.get("row_count")));
			menu.setColumnCount(getConverter().asInt(cursor.get("column_count")));
			menu.setResortable(getConverter().asBoolean(cursor.get("resortable")));
			menu.setRenderType(getConverter().asString(cursor.get("render_type")));

			// Parse menu sections
			JsonCursor menuSectionsCursor = cursor.child("sections");
			menuSectionsCursor.begin(false);

			while(menuSectionsCursor.next()) {
				MenuSection menuSection = new MenuSection();
				menuSection.setName(getConverter().asString(menuSectionsCursor.get("name")));

				// Parse menu items
				JsonCursor menuItemsCursor = menuSectionsCursor.child("items");
				menuItemsCursor.begin(false);

				while(menuItemsCursor.next()) {
					MenuItem menuItem = new MenuItem();
					menuItem.setName(getConverter().asString(menuItemsCursor.get("name")));
					// The JSON key subtitle is stored as the item's caption.
					menuItem.setCaption(getConverter().asString(menuItemsCursor.get("subtitle")));
					menuItem.setImageName(getConverter().asString(menuItemsCursor.get("image_name")));
					menuItem.setDeletable(getConverter().asBoolean(menuItemsCursor.get("deletable")));
					menuItem.setAction(getConverter().asString(menuItemsCursor.get("action")));

					// Add item
					menuItem.complete();
					menuItemsCursor.add(menuItem);
				}

				// A child is completed before it is added to its cursor. A parent's store is set
				// from the child cursor's result before the parent is completed.
				menuSection.setStore(menuItemsCursor.result());

				// Add section
				menuSection.complete();
				menuSectionsCursor.add(menuSection);
			}

			menu.setStore(menuSectionsCursor.result());

			// Register menu
			menu.complete();
			cursor.add(menu);
		}
		
		// Holds every parsed menu, in input order.
		return cursor.result();
	}

}
