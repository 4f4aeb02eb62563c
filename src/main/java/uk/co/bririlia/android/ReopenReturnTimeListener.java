/*
 * Whichever dialog button is pressed, this replays a click on the activity's return-time layout,
 * which runs that layout's click handler again.
 */
package uk.co.bririlia.android;

import android.content.DialogInterface;

final class ReopenReturnTimeListener implements DialogInterface.OnClickListener {
	final BookMinicabActivity activity;

	ReopenReturnTimeListener(BookMinicabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		activity.returnTimeLayout.performClick();
	}
}
