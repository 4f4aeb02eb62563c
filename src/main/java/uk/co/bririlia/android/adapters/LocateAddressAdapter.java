/*
 * Lists candidate address strings for LocateMeActivity, and each row shows the text with a visible
 * edit icon. Tapping the text asks the activity to select that position. Tapping the icon opens an
 * edit dialog. Both listeners reach the list and the context through this adapter's package-level
 * fields.
 */
package uk.co.bririlia.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridatro.bririlia.R;

import java.util.ArrayList;

public final class LocateAddressAdapter extends ArrayAdapter {

    public LocateAddressAdapter(Context context, ArrayList addresses) {
        super(context, 0, addresses);
        this.addresses = new ArrayList();
        editable = false;
        this.addresses = addresses;
        this.context = context;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_row_plain, null);
        }
        TextView addressView = (TextView)view.findViewById(R.id.tv_content);
        ImageView editView = (ImageView)view.findViewById(R.id.iv_edit);
        // New listeners are bound on every call, not only when a row is inflated. A recycled row
        // may now show a different position and must not keep the old position's listeners.
        editView.setOnClickListener(new EditAddressClickListener(this, position));
        addressView.setOnClickListener(new SelectAddressClickListener(this, position));
        addressView.setText((CharSequence)addresses.get(position));
        editView.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * These fields are package-level so EditAddressClickListener and SelectAddressClickListener
     * can read them. context must be a LocateMeActivity for their casts to succeed.
     */
    Context context;
    ArrayList addresses;
    private boolean editable;
}
