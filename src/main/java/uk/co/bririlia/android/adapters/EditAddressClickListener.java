/*
 * Opens an EditAddressDialogFragment for one row of LocateAddressAdapter and passes the row
 * position and address text in the fragment's arguments bundle. The adapter's context must be a
 * LocateMeActivity, because its support fragment manager shows the dialog under the tag
 * EDIT_ADDRESS.
 */
package uk.co.bririlia.android.adapters;

import android.os.Bundle;
import android.view.View;

import uk.co.bririlia.android.EditAddressDialogFragment;
import uk.co.bririlia.android.LocateMeActivity;

final class EditAddressClickListener implements View.OnClickListener {

    EditAddressClickListener(LocateAddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        EditAddressDialogFragment dialog = new EditAddressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ADDRESS_POSITION", position);
        // The list in LocateAddressAdapter holds plain strings, so this cast reads the text shown
        // in the row.
        bundle.putString("ADDRESS", (String)adapter.addresses.get(position));
        dialog.setArguments(bundle);
        dialog.show(((LocateMeActivity)adapter.context).getSupportFragmentManager(), "EDIT_ADDRESS");
    }

    final LocateAddressAdapter adapter;
    final int position;
}
