/*
 * Matches an Address when its string form contains the query, ignoring case. For example, the
 * query "High" matches an address whose toString is "12 high street".
 */
package uk.co.bririlia.android;

import com.bridatro.data.core.Filter;

import uk.co.bririlia.android.models.Address;

final class AddressQueryFilter implements Filter {
	final SearchAddressWatcher watcher;
	final String query;

	AddressQueryFilter(SearchAddressWatcher watcher, String query) {
		this.watcher = watcher;
		this.query = query;
	}

	@Override
	public final boolean matches(Object m) {
		return ((Address) m).toString().toLowerCase().contains(query.toLowerCase());
	}
}
