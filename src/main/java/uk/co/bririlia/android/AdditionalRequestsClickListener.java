/*
 * Opens the additional-requests screen from the booking screen with the activity's current
 * comments and requests, so the user edits existing values; the result comes back under request
 * code 103.
 */
package uk.co.bririlia.android;

import android.content.Intent;
import android.view.View;

final class AdditionalRequestsClickListener implements View.OnClickListener {
	final BookMinicabActivity activity;

	AdditionalRequestsClickListener(BookMinicabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, AdditionalRequestsActivity.class);
		intent.putExtra("EXTRAS_STRING_COMMENTS", activity.comments);
		intent.putExtra("EXTRAS_STRING_REQUESTS", activity.requests);
		activity.startActivityForResult(intent, 103);
	}
}
