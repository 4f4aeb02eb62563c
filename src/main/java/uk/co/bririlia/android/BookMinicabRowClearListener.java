package uk.co.bririlia.android;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Hides the via row at index, clears its address text and shows that row's add view again.
 */
final class BookMinicabRowClearListener implements View.OnClickListener {

    BookMinicabRowClearListener(BookMinicabActivity bookminicabactivity, int i) {
        activity = bookminicabactivity;
        index = i;
    }

    @Override
    public final void onClick(View view) {
        ((LinearLayout) activity.viaRows.get(index)).setVisibility(8);
        ((TextView) activity.viaAddressViews.get(index)).setText("");
        // selectedAddressPosition is offset by one from the row index, so row index 2 matches
        // position 3. The selection info is cleared only when it belongs to this row.
        if (activity.selectedAddressPosition == index + 1) {
            activity.selectedInfoTitle = "";
            activity.selectedInfoSubtitle = "";
            activity.selectedInfoExtra = "";
            activity.selectedInfoTitleView.setText("");
            activity.selectedInfoSubtitleView.setText("");
            activity.selectedInfoLayout.setVisibility(8);
        }
        // Every case returns before the trailing call except case 6, which breaks so that
        // access$3500 runs. Indexes above 6 return without touching any add view.
        switch (index) {
        default:
            return;

        case 0:
            BookMinicabActivity.access$2900(activity);
            return;

        case 1:
            activity.addViaView1.setVisibility(0);
            BookMinicabActivity.access$3000(activity);
            return;

        case 2:
            activity.addViaView2.setVisibility(0);
            BookMinicabActivity.access$3100(activity);
            return;

        case 3:
            activity.addViaView3.setVisibility(0);
            BookMinicabActivity.access$3200(activity);
            return;

        case 4:
            activity.addViaView4.setVisibility(0);
            BookMinicabActivity.access$3300(activity);
            return;

        case 5:
            activity.addViaView5.setVisibility(0);
            BookMinicabActivity.access$3400(activity);
            return;

        case 6:
            activity.addViaView6.setVisibility(0);
            break;
        }
        BookMinicabActivity.access$3500(activity);
    }

    final BookMinicabActivity activity;
    final int index;
}
