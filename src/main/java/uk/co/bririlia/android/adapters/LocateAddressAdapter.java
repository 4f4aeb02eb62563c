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

/**
 * Rows of address strings. Tapping the text selects an address, and tapping the icon opens an edit
 * dialog.
 */
public final class LocateAddressAdapter extends ArrayAdapter {

    public LocateAddressAdapter(Context context1, ArrayList arraylist) {
        super(context1, 0, arraylist);
        addresses = new ArrayList();
        editable = false;
        addresses = arraylist;
        // context must be a LocateMeActivity, since both click listeners cast it.
        context = context1;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        if (view == null) {
            view = ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(R.layout.adapter_row_plain, null);
        }
        TextView textview = (TextView)view.findViewById(R.id.tv_content);
        ImageView imageview = (ImageView)view.findViewById(R.id.iv_edit);
        // Listeners are rebuilt on every bind so that the position they hold matches the row after
        // recycling.
        imageview.setOnClickListener(new EditAddressClickListener(this, i));
        textview.setOnClickListener(new SelectAddressClickListener(this, i));
        // Items must be CharSequence here, and the edit listener further casts them to String.
        textview.setText((CharSequence)addresses.get(i));
        imageview.setVisibility(0);
        return view;
    }

    Context context;
    ArrayList addresses;
    private boolean editable;
}
