/*
 * Contract for a screen part that supplies its own content view and reacts to named actions.
 */
package com.bridatro.data.core;

import android.view.View;

public interface ActionHandler {
	View createContentView();

	void handleAction(String action);
}
