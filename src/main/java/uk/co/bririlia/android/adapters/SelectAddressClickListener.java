/*
 * Passes a tap on an address row to LocateMeActivity.selectAddress with that row's position. The
 * adapter's context must be a LocateMeActivity, or the cast fails.
 */
package uk.co.bririlia.android.adapters;

import android.view.View;

import uk.co.bririlia.android.LocateMeActivity;

final class SelectAddressClickListener implements View.OnClickListener {

    SelectAddressClickListener(LocateAddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ((LocateMeActivity)adapter.context).selectAddress(position);
    }

    final LocateAddressAdapter adapter;
    final int position;
}
