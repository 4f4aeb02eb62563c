/*
 * Reveals BookMinicabActivity's via rows one click at a time, reading the activity's row layouts,
 * remove buttons and preferences directly. A click does nothing while allViasFilled is false or
 * once every row below getMaxVia() is visible.
 */
package uk.co.bririlia.android;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Click handler that reveals one more via row, and only when allViasFilled returns true for the
 * activity.
 */
final class AddViaClickListener implements View.OnClickListener {

    /**
     * One listener serves the single activity it is built with.
     */
    AddViaClickListener(BookMinicabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // viaParentLayouts must hold at least getMaxVia() rows, or the get below throws once the
        // scan reaches a missing index.
        if (BookMinicabActivity.allViasFilled(activity)) {
            // Show the first hidden via row and hide the remove button of the row before it
            for (int i = 0; i < activity.preferences.getMaxVia(); i++) {
                // Rows are scanned in order, so the first GONE row below getMaxVia() becomes
                // VISIBLE. At most one row is revealed per click.
                if (((LinearLayout) activity.viaParentLayouts.get(i)).getVisibility() == View.GONE) {
                    ((LinearLayout) activity.viaParentLayouts.get(i)).setVisibility(View.VISIBLE);
                    // Row 0 has no row before it, so index 0 falls to default and only the row
                    // itself is shown.
                    switch (i) {
                    // Each case i hides the remove button with the same number, e.g. a first
                    // hidden row at index 2 hides removeButton2.
                    case 1:
                        activity.removeButton1.setVisibility(View.GONE);
                        return;

                    case 2:
                        activity.removeButton2.setVisibility(View.GONE);
                        return;

                    case 3:
                        activity.removeButton3.setVisibility(View.GONE);
                        return;

                    case 4:
                        activity.removeButton4.setVisibility(View.GONE);
                        return;

                    case 5:
                        activity.removeButton5.setVisibility(View.GONE);
                        return;

                    case 6:
                        activity.removeButton6.setVisibility(View.GONE);
                        return;

                    // Indices above 6 also land here and reveal the row without touching any
                    // remove button.
                    default:
                        return;
                    }
                }
            }
        }
    }

    /**
     * Set once in the constructor and read by every click.
     */
    final BookMinicabActivity activity;
}
