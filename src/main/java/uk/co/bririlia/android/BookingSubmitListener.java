/*
 * Submits a new booking when the user confirms. After the activity validates and fills
 * bookingRequest, this shows a progress dialog and builds a JSON POST slot to the booking add
 * endpoint. The slot's result goes to BookingResultCallback.
 */
package uk.co.bririlia.android;

import android.app.ProgressDialog;
import android.view.View;

import com.bridatro.data.core.DataFormat;
import com.bridatro.http.HttpMethod;
import com.bridatro.data.format.JsonParser;
import com.bridatro.bririlia.R;

import java.util.ArrayList;

import uk.co.bririlia.android.custom.BookingParams;
import uk.co.bririlia.android.errors.ResponseErrorParser;
import uk.co.bririlia.android.generated.parser.BookingParser;
import uk.co.bririlia.android.generated.slots.BookingNewSlot;
import uk.co.bririlia.android.models.Address;
import uk.co.bririlia.android.util.ApiEndpoints;

final class BookingSubmitListener implements View.OnClickListener {
	final BookMinicabActivity activity;
	BookingSubmitListener(BookMinicabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// When prepareBookingRequest returns false, nothing is sent and no dialog is shown.
		if (BookMinicabActivity.prepareBookingRequest(activity)) {
			activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading), true);
			{
				BookingNewSlot slot = new BookingNewSlot(DataFormat.JSON, activity);
				slot.addUrl("default", ApiEndpoints.getBookingUrl() + "add");
				slot.useUrl("default");
				slot.setParser(new BookingParser());
				slot.setRequestParser(new JsonParser());
				slot.setMethod(HttpMethod.POST);
				slot.setErrorParser(new ResponseErrorParser());

				BookingParams params = new BookingParams();
				params.setPickupAt(activity.bookingRequest.getPickUpAt());
				params.setReturnAt(activity.bookingRequest.getReturnAt());

				// Address parameters are added in this order: pickup, then destination, then each
				// selected via address in list order.
				params.addParams(activity.pickupAddress.toParams());

				params.addParams(activity.destinationAddress.toParams());

				for (Address viaAddr : (ArrayList<Address>) activity.selectedAddresses) {
					params.addParams(viaAddr.toParams());
				}

				// A blank flight number sends the comments unchanged. Otherwise a line such as
				// "flight number: BA-123" is appended after a newline.
				if (activity.flightNo.trim().equals("")) {
					params.setComments(activity.bookingRequest.getComments());
				}  else {
					params.setComments(activity.bookingRequest.getComments() + "\n" + "flight number: " + activity.flightNo);
                }

				params.setPax(activity.bookingRequest.getPax());
				params.setBags(activity.bookingRequest.getBags());
				params.setExtras(activity.bookingRequest.getExtras());
				params.setSessionId(activity.bookingRequest.getSessionId());

				// The cab company id comes from a string resource, not from the request.
				params.setCabId(activity.getResources().getString(R.string.cabCompanyID));

				slot.setParams(params);
				// The progress dialog shown above is dismissed by the callback.
				slot.execute(new BookingResultCallback(this));
			}
		}
	}
}
