package uk.co.bririlia.android;

import android.app.AlertDialog;
import android.view.View;

import com.bridatro.bririlia.R;

/**
 * Asks the user to confirm before dialling the mobile or landline number from the booking details.
 */
final class CallConfirmListener implements View.OnClickListener {

    CallConfirmListener(BookingConfirmationActivity bookingconfirmationactivity, boolean flag) {
        activity = bookingconfirmationactivity;
        useMobile = flag;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.app_name);
        // CallDialogClickListener reads the same useMobile flag, so the number it dials is the
        // number shown in this prompt.
        if (useMobile) {
            builder.setMessage((new StringBuilder("Do you want to call number ")).append(activity.details.getPhone()).append("?").toString());
        } else {
            builder.setMessage((new StringBuilder("Do you want to call number ")).append(activity.details.getPhone2()).append("?").toString());
        }
        builder.setPositiveButton("Yes", new CallDialogClickListener(this));
        // A null listener means "No" only dismisses the dialog.
        builder.setNegativeButton("No", null);
        builder.create().show();
    }

    final BookingConfirmationActivity activity;
    final boolean useMobile;
}
