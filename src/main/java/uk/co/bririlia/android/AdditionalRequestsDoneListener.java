/*
 * Gathers the edited requests, the combined requests text and the comments when the user confirms,
 * returns them to the caller as a RESULT_OK result, and closes the screen.
 */
package uk.co.bririlia.android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class AdditionalRequestsDoneListener implements View.OnClickListener {
	final AdditionalRequestsActivity activity;

	AdditionalRequestsDoneListener(AdditionalRequestsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("EXTRAS_STRING_REQUESTS", activity.buildRequestsWithoutComments());
		intent.putExtra("EXTRAS_STRING_VALUE", activity.buildRequestsText());
		// Comments are trimmed first, so leading and trailing whitespace is never handed back.
		intent.putExtra("EXTRAS_STRING_COMMENTS", activity.commentsEdit.getText().toString().trim());

		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
