/*
 * Opens ReviewRatingsActivity for the quote tapped in the live quotes list, passing it as a
 * Serializable extra.
 */
package uk.co.bririlia.android;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

final class LiveQuotesItemClickListener implements AdapterView.OnItemClickListener {
	
	final LiveQuotesActivity activity;
	
	LiveQuotesItemClickListener(final LiveQuotesActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {

		// On item click, open the ratings page for the selected quote
		final Intent intent = new Intent(activity, ReviewRatingsActivity.class);
		// The click position indexes activity.quotes directly, so the list shown must keep the
		// same order as quotes. The cast fails at run time if the element is not Serializable.
		intent.putExtra("EXTRAS_QUOTE", (Serializable) activity.quotes.get(position));
		activity.startActivity(intent);
	}
	
}
