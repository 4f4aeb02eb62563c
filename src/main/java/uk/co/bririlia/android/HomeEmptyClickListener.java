/*
 * Click handler for the home screen whose onClick does nothing, so clicks on its view have no
 * effect.
 */
package uk.co.bririlia.android;

import android.view.View;

final class HomeEmptyClickListener implements View.OnClickListener {
	
	final HomeActivity activity;
	
	HomeEmptyClickListener(final HomeActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		
		// do nothing
	}
	
}
