/*
 * Handles the reply to a booking submission. A parsed BookingResponse records the booking id and
 * saves each selected address with its via link. It then opens the live-quotes screen with the
 * request, the response and a flight flag. A null response or an error list only dismisses the
 * progress dialog and reports the problem.
 */
package uk.co.bririlia.android;

import android.content.Intent;

import com.bridatro.data.callback.ResultCallback;
import com.bridatro.data.core.Container;

import java.io.Serializable;
import java.util.ArrayList;

import uk.co.bririlia.android.models.Address;
import uk.co.bririlia.android.models.BookingResponse;

final class BookingResultCallback implements ResultCallback {
	final BookingSubmitListener listener;

	BookingResultCallback(BookingSubmitListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onError(Container bookingInstance) {
		BookingResponse booking = (BookingResponse) bookingInstance;
		if (booking != null) {
			Intent intent = new Intent(listener.activity, LiveQuotesActivity.class);
			try {
				// A non-numeric id such as "abc" is stored as -1, and the flow continues.
				listener.activity.bookingRequest.setBookingId(Long.parseLong(booking.getBookingId()));
			} catch (NumberFormatException e) {
				listener.activity.bookingRequest.setBookingId(-1L);
			}
			for (Address destination : (ArrayList<Address>) listener.activity.selectedAddresses) {
				// Each address is saved first so the returned id can be set on it. Only then does
				// saveVia link it to the booking id set above.
				long id = listener.activity.journeyStore.saveLocation(destination, listener.activity.preferences.getUserId());
				destination.setAddressId(id);
				listener.activity.journeyStore.saveVia(destination, listener.activity.bookingRequest.getBookingId());
			}

			intent.putExtra("EXTRAS_BOOKING", (Serializable) listener.activity.bookingRequest);
			intent.putExtra("EXTRAS_BOOKING_RESPONSE", booking);

			if (listener.activity.flightNo.trim().equals("")) {
				intent.putExtra("EXTRAS_FLIGHT", false);
			} else {
				intent.putExtra("EXTRAS_FLIGHT", true);
			}

			if (listener.activity.progressDialog != null) {
				listener.activity.progressDialog.dismiss();
			}

			listener.activity.startActivity(intent);
		} else {
			if (listener.activity.progressDialog != null) {
				listener.activity.progressDialog.dismiss();
			}
			listener.activity.showDataError();
		}
	}

	@Override
	public final void onSuccess(ArrayList errors) {
		listener.activity.progressDialog.dismiss();
		listener.activity.showErrors(errors);
	}
}
