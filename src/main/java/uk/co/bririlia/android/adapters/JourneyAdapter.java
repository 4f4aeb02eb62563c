/*
 * Lists journeys as BookingDetails objects, one row each, in the journey row layout. Each row's
 * text is the object's toString output parsed as HTML.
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

import uk.co.bririlia.android.models.BookingDetails;

public final class JourneyAdapter extends ArrayAdapter {

    /**
     * getView reads rows from the same list that is passed to the superclass, so positions match
     * getCount.
     */
    public JourneyAdapter(Context context, ArrayList journeys) {
        super(context, 0, journeys);
        this.journeys = new ArrayList();
        editable = false;
        this.journeys = journeys;
        this.context = context;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // A row is inflated only when no recycled view is offered. A recycled row just has its
        // text replaced.
        if (view == null) {
            view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_row_journey, null);
        }
        ((TextView)view.findViewById(R.id.tv_content)).setText(Html.fromHtml(((BookingDetails)journeys.get(position)).toString()));
        return view;
    }

    private Context context;
    private ArrayList journeys;
    private boolean editable;
}
