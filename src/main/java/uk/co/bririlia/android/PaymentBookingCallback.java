/*
 * Handles the full booking details fetched after payment. onError receives the FullBookingDetails
 * container; when present it is saved under the quote server id and booking id, and the
 * confirmation screen opens. onSuccess only shows the errors.
 */
package uk.co.bririlia.android;

import android.content.Intent;

import com.bridatro.data.callback.ResultCallback;
import com.bridatro.data.core.Container;

import java.util.ArrayList;

import uk.co.bririlia.android.models.FullBookingDetails;

final class PaymentBookingCallback implements ResultCallback {
    private final PaymentActivity activity;

    PaymentBookingCallback(PaymentActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onError(Container result) {
        // The field is assigned before the null check, so a missing result also replaces any
        // earlier bookingDetails with null.
        activity.bookingDetails = (FullBookingDetails) result;

        if (activity.bookingDetails == null) {

            activity.showDataError();

        } else {
            activity.database.updateBookingDetails(
                    activity.quoteServerId,
                    activity.bookingId,
                    activity.bookingDetails);
            Intent intent = new Intent(activity, BookingConfirmationActivity.class);
            intent.putExtra("EXTRAS_JOURNEY_ID",
                    activity.bookingId);
            activity.startActivity(intent);
            // Finishing removes the payment screen, so Back from the confirmation does not return
            // to it.
            activity.finish();
        }

    }

    @Override
    public void onSuccess(ArrayList errors) {
        activity.showErrors(errors);
    }
}
