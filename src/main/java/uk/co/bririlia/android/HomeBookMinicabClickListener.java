/*
 * Opens BookMinicabActivity from the home screen whenever its view is clicked, passing no extras
 * and leaving HomeActivity on the back stack.
 */
package uk.co.bririlia.android;

import android.content.Intent;
import android.view.View;

final class HomeBookMinicabClickListener implements View.OnClickListener {
	
	final HomeActivity activity;
	
	HomeBookMinicabClickListener(final HomeActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		
		final Intent intent = new Intent(activity, BookMinicabActivity.class);
		activity.startActivity(intent);
	}
	
}
