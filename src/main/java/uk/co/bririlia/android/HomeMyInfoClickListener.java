/*
 * Opens MyInfoActivity from the home screen whenever its view is clicked, passing no extras and
 * leaving HomeActivity on the back stack.
 */
package uk.co.bririlia.android;

import android.content.Intent;
import android.view.View;

final class HomeMyInfoClickListener implements View.OnClickListener {
	
	final HomeActivity activity;
	
	HomeMyInfoClickListener(final HomeActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		
		final Intent intent = new Intent(activity, MyInfoActivity.class);
		activity.startActivity(intent);
	}
	
}
