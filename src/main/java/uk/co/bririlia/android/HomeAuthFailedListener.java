/*
 * Dialog button handler for HomeActivity. It opens SignInActivity only when the message contains
 * "authentication failed", matched without regard to case; any other message just lets the dialog
 * close.
 */
package uk.co.bririlia.android;

import android.content.DialogInterface;
import android.content.Intent;

final class HomeAuthFailedListener implements DialogInterface.OnClickListener {
	
	final HomeActivity activity;
	final String message;
	
	HomeAuthFailedListener(final HomeActivity activity, final String message) {
		
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		
		if (message.toLowerCase().contains("authentication failed")) {
			final Intent intent = new Intent(activity.getApplicationContext(), SignInActivity.class);
            // NO_HISTORY drops the sign-in screen from the back stack once the user leaves it;
            // EXCLUDE_FROM_RECENTS keeps it out of the recent apps list.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			activity.startActivity(intent);
		}
	}
	
}
