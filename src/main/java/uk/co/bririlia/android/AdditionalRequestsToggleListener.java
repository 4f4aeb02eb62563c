/*
 * Flips the given check box on each click of the view this listener is attached to, so a view
 * other than the box itself can toggle it.
 */
package uk.co.bririlia.android;

import android.view.View;
import android.widget.CheckBox;

final class AdditionalRequestsToggleListener implements View.OnClickListener {
    private final AdditionalRequestsActivity activity;
    private final CheckBox checkBox;


    AdditionalRequestsToggleListener(AdditionalRequestsActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox=   checkBox;
    }

    @Override
    public void onClick(View view) {
        // Inverts the current state, so repeated clicks alternate between checked and unchecked.
        checkBox.setChecked( !checkBox.isChecked() );
    }
}
