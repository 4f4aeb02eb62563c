/*
 * Handles the address lookup started by SearchAddressClickListener. Both paths clear the searching
 * flag and dismiss the progress dialog. The handler then either refills the activity's address
 * list from the parsed result or shows the returned errors.
 */
package uk.co.bririlia.android;

import com.bridatro.data.callback.ResultCallback;
import com.bridatro.data.core.Container;

import java.util.ArrayList;

import uk.co.bririlia.android.models.Address;
import uk.co.bririlia.android.models.Addresses;

final class AddressListCallback implements ResultCallback {
	final SearchAddressClickListener owner;

	AddressListCallback(SearchAddressClickListener owner) {
		this.owner = owner;
	}

	/**
	 * The parsed Addresses container arrives here. A null container, store or item list leaves the
	 * list empty after the first refresh.
	 */
	@Override
	public final void onError(Container addressesInstance) {
		owner.activity.progressDialog.dismiss();
		owner.activity.searching = false;
		owner.activity.addresses.clear();
		owner.activity.addressAdapter.notifyDataSetChanged();
		if (addressesInstance != null) {
			Addresses addresses = (Addresses) addressesInstance;
			if (addresses.getStore() != null && addresses.getStore().getItems() != null) {
				for (Address address : (ArrayList<Address>) addresses.getStore().getItems()) {
					owner.activity.addresses.add(address);
				}
				owner.activity.addressAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public final void onSuccess(ArrayList errors) {
		owner.activity.searching = false;
		owner.activity.showErrors(errors);
		owner.activity.progressDialog.dismiss();
	}
}
