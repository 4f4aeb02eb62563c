package uk.co.bririlia.android;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.view.View;

import com.bridatro.data.core.DataFormat;
import com.bridatro.http.HttpMethod;
import com.bridatro.data.format.JsonParser;
import com.bridatro.bririlia.R;

import java.util.ArrayList;
import java.util.Iterator;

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
		boolean form = BookMinicabActivity.prepareBookingRequest(activity);
		if (form) {
			activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading), true);
			{
				BookMinicabActivity owner = activity;
				BookingNewSlot slot = new BookingNewSlot(DataFormat.JSON, owner);
				slot.addUrl("default", ApiEndpoints.getBookingUrl() + "add");
				slot.useUrl("default");
				slot.setParser(new BookingParser());
				slot.setRequestParser(new JsonParser());
				slot.setMethod(HttpMethod.POST);
				slot.setErrorParser(new ResponseErrorParser());

				BookingParams params = new BookingParams();
				params.setPickupAt(activity.bookingRequest.getPickUpAt());
				params.setReturnAt(activity.bookingRequest.getReturnAt());

				params.addParams(activity.pickupAddress.toParams());

				params.addParams(activity.destinationAddress.toParams());

				ArrayList<Address> addresses = activity.selectedAddresses;
				Iterator<Address> iterator = addresses.iterator();
				while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
					Address viaAddr = iterator.next();
					params.addParams(viaAddr.toParams());
				}

				String trim = activity.flightNo.trim();
				if (trim.equals("")) {
					String message = activity.bookingRequest.getComments();
					params.setComments(message);
				}  else {
                    String message2 = activity.bookingRequest.getComments() + "\n" + "flight number: " + activity.flightNo;
					params.setComments(message2);
                }

				params.setPax(activity.bookingRequest.getPax());
				params.setBags(activity.bookingRequest.getBags());
				params.setExtras(activity.bookingRequest.getExtras());
				params.setSessionId(activity.bookingRequest.getSessionId());

				Resources resources = activity.getResources();
				String companyId = resources.getString(R.string.cabCompanyID);
				params.setCabId(companyId);

				slot.setParams(params);
				slot.execute(new BookingResultCallback(this));
			}
		}
	}
}
