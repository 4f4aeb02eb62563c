/*
 * Builds a JSON data loader for a named menu stored in the app's assets. The data is parsed by
 * MenuParser, and status errors are checked by StatusErrorChecker.
 */
package com.bridatro.components.menu;

import android.content.Context;

import com.bridatro.data.core.DataFormat;
import com.bridatro.data.core.DataLoader;
import com.bridatro.data.error.StatusErrorChecker;

public final class MenuLoader extends DataLoader {

	private MenuLoader(DataFormat dataFormat, Context context) {
		super(dataFormat, context);
	}

	public static MenuLoader load(String name, Context context) {
		MenuLoader menuLoader = new MenuLoader(DataFormat.JSON, context);
		menuLoader.addUrl("default", "asset://menu_" + name + ".json");
		menuLoader.useUrl("default");
		menuLoader.setParser(new MenuParser());
		menuLoader.setErrorParser(new StatusErrorChecker());

		return menuLoader;
	}

	public final Menu getMenu() {
		return (Menu) getData();
	}
}
