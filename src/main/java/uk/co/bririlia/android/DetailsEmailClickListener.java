package uk.co.bririlia.android;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens an e-mail to the cab company of the stored journey.
 */
final class DetailsEmailClickListener implements View.OnClickListener {

    DetailsEmailClickListener(BookingDetailsActivity bookingdetailsactivity) {
        activity = bookingdetailsactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.details.getEmail())));
    }

    final BookingDetailsActivity activity;
}
