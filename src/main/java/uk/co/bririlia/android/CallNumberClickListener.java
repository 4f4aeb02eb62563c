package uk.co.bririlia.android;

import android.app.AlertDialog;
import android.view.View;

import com.bridatro.bririlia.R;

final class CallNumberClickListener implements View.OnClickListener {
	
	final BookingDetailsActivity activity;
	final boolean firstPhone;
	
	CallNumberClickListener(final BookingDetailsActivity activity, final boolean firstPhone) {
		
		this.activity = activity;
		this.firstPhone = firstPhone;
	}

	@Override
	public final void onClick(final View view) {
		
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.app_name);
		// firstPhone picks which number from details is shown. CallNumberConfirmListener reads
		// it again when Yes is pressed, so each uses the value current at that moment.
		if (firstPhone) {
			builder.setMessage("Do you want to call number " + activity.details.getPhone() + "?");
		} else {
			builder.setMessage("Do you want to call number " + activity.details.getPhone2() + "?");
		}
		
		builder.setPositiveButton("Yes", new CallNumberConfirmListener(this));
		builder.setNegativeButton("No", null);
		builder.create().show();
		
	}
	
}
