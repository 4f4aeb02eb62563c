/*
 * Shows a read-only list of Address objects. Each row is the plain row layout, and its text is the
 * address's toHtml output parsed as styled HTML. The edit icon in that layout is hidden on every
 * row.
 */
package uk.co.bririlia.android.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bridatro.bririlia.R;

import java.util.ArrayList;

import uk.co.bririlia.android.models.Address;

public final class AddressAdapter extends ArrayAdapter {

    public AddressAdapter(Context context, ArrayList addresses) {
        super(context, 0, addresses);
        this.addresses = new ArrayList();
        editable = false;
        this.addresses = addresses;
        this.context = context;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // A row is inflated only when the list offers no view to recycle. A recycled row keeps its
        // layout, so only the text and the icon are set below.
        if (view == null) {
            view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_row_plain, null);
        }
        ((TextView)view.findViewById(R.id.tv_content)).setText(Html.fromHtml(((Address)addresses.get(position)).toHtml()));
        // LocateAddressAdapter shows this icon on the same layout. Here it is hidden, so these
        // rows offer no edit action.
        view.findViewById(R.id.iv_edit).setVisibility(View.GONE);
        return view;
    }

    private Context context;
    private ArrayList addresses;
    private boolean editable;
}
