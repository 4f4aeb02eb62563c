/*
 * Filters the search screen's address list as the user types, refreshing the adapter each time.
 * Blank text restores every stored address. Other text keeps only addresses whose string form
 * contains it, ignoring case.
 */
package uk.co.bririlia.android;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchAddressWatcher implements TextWatcher {
	final SearchAddressActivity activity;

	SearchAddressWatcher(SearchAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		final String filter = s.toString();
		if (s.toString().trim().equalsIgnoreCase("")) {
			activity.addresses.clear();
			activity.addresses.addAll(activity.addressStore.getItems());
			activity.addressAdapter.notifyDataSetChanged();
		} else {
			// The untrimmed text is the query, so " high" with a leading space matches only where
			// a space comes before "high".
			AddressQueryFilter filterInstance = new AddressQueryFilter(this, filter);
			activity.addresses.clear();
			activity.addresses.addAll(activity.addressStore.filter(filterInstance).getItems());
			activity.addressAdapter.notifyDataSetChanged();
		}
	}
}
