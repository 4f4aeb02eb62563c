package uk.co.bririlia.android;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens an e-mail to the cab company of the confirmed booking.
 */
final class ConfirmationEmailClickListener implements View.OnClickListener {

    ConfirmationEmailClickListener(BookingConfirmationActivity bookingconfirmationactivity) {
        activity = bookingconfirmationactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.details.getEmail())));
    }

    final BookingConfirmationActivity activity;
}
