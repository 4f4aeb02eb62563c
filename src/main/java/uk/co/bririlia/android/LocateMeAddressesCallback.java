/*
 * Receives the result of an address search for the locate-me screen. onError takes the returned
 * Addresses container and appends each address, as a lower-case line and as an AddressItem, to the
 * activity's lists before refreshing the adapter. onSuccess receives an error list, shows it and
 * hides the loading bar.
 */
package uk.co.bririlia.android;

import android.view.View;

import com.bridatro.data.callback.ResultCallback;
import com.bridatro.data.core.Container;
import com.bridatro.bririlia.R;

import java.util.ArrayList;

import uk.co.bririlia.android.location.AddressItem;
import uk.co.bririlia.android.models.Address;
import uk.co.bririlia.android.models.Addresses;

final class LocateMeAddressesCallback implements ResultCallback {
    private final LocateMeActivity activity;

    LocateMeAddressesCallback(LocateMeActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onError(Container result) {
        // A null result, or one with no store or item list, changes nothing, and the loading bar
        // stays visible.
        if (result != null) {
            Addresses addresses = (Addresses) result;
            if (addresses.getStore() != null
                    && addresses.getStore().getItems() != null) {
                // Appends to the existing lists. addresses and addressItems grow together, so
                // the same index refers to the same address in both.
                for (Address address : (ArrayList<Address>) addresses.getStore()
                        .getItems()) {
                    activity.addresses.add(address
                            .toLowerCaseLine());
                    AddressItem ai = AddressItem
                            .fromAddress(address);
                    activity.addressItems.add(ai);
                }
                // emptyView gets the no-results text here so it reads correctly if the list is
                // still empty after the append.
                activity.emptyView.setText(activity
                        .getString(R.string.no_results));
                activity.loadingBar.setVisibility(View.GONE);
                activity.adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onSuccess(ArrayList errors) {
        activity.showErrors(errors);
        activity.loadingBar.setVisibility(View.GONE);
    }
}
