/*
 * Whichever dialog button is pressed, this replays a click on the activity's pickup-time layout,
 * so that layout's own click handler runs again.
 */
package uk.co.bririlia.android;

import android.content.DialogInterface;

final class ReopenPickupTimeListener implements DialogInterface.OnClickListener {
	final BookMinicabActivity activity;

	ReopenPickupTimeListener(BookMinicabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		activity.timeLayout.performClick();
	}
}
