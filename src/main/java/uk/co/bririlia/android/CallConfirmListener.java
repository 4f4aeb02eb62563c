package uk.co.bririlia.android;

import android.app.AlertDialog;
import android.view.View;

import com.bridatro.bririlia.R;

/**
 * Asks the user to confirm before dialling the first or second phone number from the booking details.
 */
final class CallConfirmListener implements View.OnClickListener {

    CallConfirmListener(BookingConfirmationActivity activity, boolean firstPhone) {
        this.activity = activity;
        this.firstPhone = firstPhone;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.app_name);
        // CallDialogClickListener reads the same firstPhone flag, so the number it dials is the
        // number shown in this prompt.
        if (firstPhone) {
            builder.setMessage("Do you want to call number " + activity.details.getPhone() + "?");
        } else {
            builder.setMessage("Do you want to call number " + activity.details.getPhone2() + "?");
        }
        builder.setPositiveButton("Yes", new CallDialogClickListener(this));
        // A null listener means "No" only dismisses the dialog.
        builder.setNegativeButton("No", null);
        builder.create().show();
    }

    final BookingConfirmationActivity activity;
    final boolean firstPhone;
}
