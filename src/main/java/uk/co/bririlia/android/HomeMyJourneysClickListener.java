/*
 * Opens MyJourneysActivity from the home screen, setting EXTRAS_FROM_HOME to true so the journeys
 * screen gets a flag marking the home screen as its origin.
 */
package uk.co.bririlia.android;

import android.content.Intent;
import android.view.View;

final class HomeMyJourneysClickListener implements View.OnClickListener {
	
	final HomeActivity activity;
	
	HomeMyJourneysClickListener(final HomeActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		
		final Intent intent = new Intent(activity, MyJourneysActivity.class);
		intent.putExtra("EXTRAS_FROM_HOME", true);
		activity.startActivity(intent);
	}
	
}
