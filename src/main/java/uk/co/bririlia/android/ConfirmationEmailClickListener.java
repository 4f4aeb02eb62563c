/*
 * Opens the device's mail composer addressed to the e-mail of a booking details object. Both
 * public constructors read activity.details once, when the listener is built, so if the activity
 * later replaces that field, this listener keeps the old object.
 */
package uk.co.bririlia.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import uk.co.bririlia.android.models.FullBookingDetails;

/**
 * Opens an e-mail to the cab company of the confirmed booking or of the stored journey.
 */
final class ConfirmationEmailClickListener implements View.OnClickListener {

    ConfirmationEmailClickListener(BookingConfirmationActivity activity) {
        this(activity, activity.details);
    }

    ConfirmationEmailClickListener(BookingDetailsActivity activity) {
        this(activity, activity.details);
    }

    private ConfirmationEmailClickListener(Activity activity, FullBookingDetails details) {
        this.activity = activity;
        this.details = details;
    }

    @Override
    public final void onClick(View view) {
        // ACTION_SENDTO with a mailto URI offers only apps that handle that scheme. If getEmail
        // returns null, string concatenation writes "null" into the address.
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + details.getEmail())));
    }

    final Activity activity;
    final FullBookingDetails details;
}
