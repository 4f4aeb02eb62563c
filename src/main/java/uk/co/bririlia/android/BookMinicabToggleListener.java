package uk.co.bririlia.android;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Click handler that reveals one more via row, and only when access$7000 returns true for the
 * activity.
 */
final class BookMinicabToggleListener implements View.OnClickListener {

    BookMinicabToggleListener(BookMinicabActivity bookminicabactivity) {
        activity = bookminicabactivity;
    }

    @Override
    public final void onClick(View view) {
        if (BookMinicabActivity.access$7000(activity)) {
            // Show the first hidden via row and hide its matching add view
            for (int i = 0; i < activity.viaSettings.getMaxVias(); i++) {
                // Rows are scanned in order, so the first GONE (8) row below getMaxVias() becomes
                // VISIBLE (0). At most one row is revealed per click.
                if (((LinearLayout) activity.viaRows.get(i)).getVisibility() == 8) {
                    ((LinearLayout) activity.viaRows.get(i)).setVisibility(0);
                    // Row 0 has no matching add view, so index 0 falls to default and only the row
                    // itself is shown.
                    switch (i) {
                    case 1:
                        activity.addViaView1.setVisibility(8);
                        return;

                    case 2:
                        activity.addViaView2.setVisibility(8);
                        return;

                    case 3:
                        activity.addViaView3.setVisibility(8);
                        return;

                    case 4:
                        activity.addViaView4.setVisibility(8);
                        return;

                    case 5:
                        activity.addViaView5.setVisibility(8);
                        return;

                    case 6:
                        activity.addViaView6.setVisibility(8);
                        return;

                    default:
                        return;
                    }
                }
            }
        }
    }

    final BookMinicabActivity activity;
}
