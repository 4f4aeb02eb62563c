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
import uk.co.bririlia.android.generated.slots.TextSlot;
import uk.co.bririlia.android.models.Address;
import uk.co.bririlia.android.util.ApiEndpoints;

final class BookingSubmitListener implements View.OnClickListener {
	final BookMinicabActivity activity;
	BookingSubmitListener(BookMinicabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		boolean form = activity.isBookingValid();
		if (form) {
			activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading), true);
			{
				BookMinicabActivity owner = activity;
				TextSlot slot = new TextSlot(DataFormat.JSON, owner);
				slot.addUrl("default", ApiEndpoints.getBookingUrl() + "add");
				slot.setUrlKey("default");
				slot.setParser(new BookingParser());
				slot.setJsonParser(new JsonParser());
				slot.setMethod(HttpMethod.POST);
				slot.setErrorParser(new ResponseErrorParser());

				BookingParams params = new BookingParams();
				params.setPickupTime(activity.booking.getPickupTime());
				params.setReturnTime(activity.booking.getReturnTime());

				params.addParams(activity.pickupAddress.toParams());

				params.addParams(activity.destinationAddress.toParams());

				ArrayList<Address> addresses = activity.viaAddresses;
				Iterator<Address> iterator = addresses.iterator();
				while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
					Address viaAddr = iterator.next();
					params.addParams(viaAddr.toParams());
				}

				String trim = activity.fullFlightNumber.trim();
				if (trim.equals("")) {
					String message = activity.booking.getNotes();
					params.setNotes(message);
				}  else {
                    String message2 = activity.booking.getNotes() + "\n" + "flight number: " + activity.fullFlightNumber;
					params.setNotes(message2);
                }

				params.setPassengers(activity.booking.getPassengers());
				params.setLuggage(activity.booking.getLuggage());
				params.setVehicleType(activity.booking.getVehicleType());
				params.setJourneyType(activity.booking.getJourneyType());
				params.setVehicleType(activity.booking.getVehicleType());

				Resources resources = activity.getResources();
				String companyId = resources.getString(R.string.cabCompanyID);
				params.setCompanyId(companyId);

				slot.setParams(params);
				slot.execute(new BookingResultCallback(this));
			}
		}
	}
}
