/*
 * Handles the geocode response for the locate-me screen. onError takes a Success container, parses
 * its payload into AddressItems, rebuilds the address lists and adapter, then either searches
 * addresses for a found postcode or shows the no-results text. onSuccess receives an error list.
 * Both paths clear activity.geocoding first.
 */
package uk.co.bririlia.android;

import android.view.View;

import com.bridatro.data.callback.ResultCallback;
import com.bridatro.data.core.Container;
import com.bridatro.bririlia.R;

import java.util.ArrayList;

import uk.co.bririlia.android.adapters.LocateAddressAdapter;
import uk.co.bririlia.android.location.AddressItem;
import uk.co.bririlia.android.location.GeocodeParser;
import uk.co.bririlia.android.models.Success;
import uk.co.bririlia.android.util.UiHelpers;

final class LocateMeSuccessCallback implements ResultCallback {
    private final LocateMeActivity activity;

    LocateMeSuccessCallback(LocateMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Container result) {
        activity.geocoding = false;
        Success resp = (Success) result;

        // A null container is treated as a data error, and only the loading bar is hidden.
        if (resp == null) {
            activity.onDataError();
            activity.loadingBar.setVisibility(View.GONE);
        } else {
            ArrayList geocodeList = GeocodeParser
                    .parse(resp.getSuccess());

            // Unlike LocateMeAddressesCallback, which appends, both lists are replaced here, so
            // results from earlier lookups are dropped.
            activity.addressItems = new ArrayList<AddressItem>();
            activity.addresses = new ArrayList<String>();

            for (AddressItem item : (ArrayList<AddressItem>) geocodeList) {

                String formattedAddress = UiHelpers
                        .formatAddress(item);
                // Every item with a valid postcode overwrites activity.postcode, even an item
                // whose formatted address is null, so the last valid one wins; if none is valid,
                // the previous value is kept.
                if (UiHelpers
                        .isValidPostcode(item.getPostalCode()))
                    activity.postcode = item
                            .getPostalCode();
                if (formattedAddress != null) {
                    activity.addresses
                            .add(formattedAddress);
                    activity.addressItems.add(item);
                }
            }

            // The adapter is replaced so that it is bound to the new addresses list.
            activity.adapter.clear();
            activity.adapter = new LocateAddressAdapter(
                    activity,
                    activity.addresses);
            activity.addressList
                    .setAdapter(activity.adapter);
            activity.setupList();

            // A postcode leads to a follow-up address search, and the loading bar stays visible
            // for it.
            if (!activity.postcode.equals("")) {
                activity.searchAddresses(activity.postcode);
            } else {
                activity.emptyView.setText(activity
                        .getString(R.string.no_results));

                activity.loadingBar.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onSuccess(ArrayList errors) {
        activity.geocoding = false;
        activity.showErrors(errors);
        activity.setupList();
        activity.loadingBar.setVisibility(View.GONE);
        activity.emptyView.setText(activity.getString(R.string.no_results));

    }
}
