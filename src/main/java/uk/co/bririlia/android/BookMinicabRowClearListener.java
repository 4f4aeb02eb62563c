package uk.co.bririlia.android;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Hides the via row at index, clears its address text and shows the previous row's remove
 * button again.
 */
final class BookMinicabRowClearListener implements View.OnClickListener {

    BookMinicabRowClearListener(BookMinicabActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        ((LinearLayout) activity.viaParentLayouts.get(index)).setVisibility(View.GONE);
        ((TextView) activity.viaTextViews.get(index)).setText("");
        // airportField is offset by one from the row index, so row index 2 matches
        // position 3. The selection info is cleared only when it belongs to this row.
        if (activity.airportField == index + 1) {
            activity.flightCode = "";
            activity.flightNumber = "";
            activity.flightNo = "";
            activity.flightCodeText.setText("");
            activity.flightNumberText.setText("");
            activity.flightNoLayout.setVisibility(View.GONE);
        }
        // Every case returns before the trailing call except case 6, which breaks so that
        // viaAddress7 is cleared. Indexes above 6 return without touching any remove button.
        switch (index) {
        default:
            return;

        case 0:
            activity.viaAddress1 = null;
            return;

        case 1:
            activity.removeButton1.setVisibility(View.VISIBLE);
            activity.viaAddress2 = null;
            return;

        case 2:
            activity.removeButton2.setVisibility(View.VISIBLE);
            activity.viaAddress3 = null;
            return;

        case 3:
            activity.removeButton3.setVisibility(View.VISIBLE);
            activity.viaAddress4 = null;
            return;

        case 4:
            activity.removeButton4.setVisibility(View.VISIBLE);
            activity.viaAddress5 = null;
            return;

        case 5:
            activity.removeButton5.setVisibility(View.VISIBLE);
            activity.viaAddress6 = null;
            return;

        case 6:
            activity.removeButton6.setVisibility(View.VISIBLE);
            break;
        }
        activity.viaAddress7 = null;
    }

    final BookMinicabActivity activity;
    final int index;
}
