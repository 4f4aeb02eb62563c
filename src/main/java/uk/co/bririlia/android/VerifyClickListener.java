/*
 * Submits the verification code once hasCode accepts it. It builds a JSON POST slot to the user
 * verify endpoint and keeps it in activity.verifyTask. The code is sent as an integer pin with the
 * stored server user id, and the reply goes to VerifyResultCallback.
 */
package uk.co.bririlia.android;

import android.view.View;

import com.bridatro.data.core.DataFormat;
import com.bridatro.http.HttpMethod;
import com.bridatro.data.format.JsonParser;

import uk.co.bririlia.android.errors.ResponseErrorParser;
import uk.co.bririlia.android.generated.params.VerifyParams;
import uk.co.bririlia.android.generated.parser.SessionParser;
import uk.co.bririlia.android.generated.slots.VerifySlot;
import uk.co.bririlia.android.util.ApiEndpoints;

final class VerifyClickListener implements View.OnClickListener {
	final VerifyAccountActivity activity;

	VerifyClickListener(VerifyAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (VerifyAccountActivity.hasCode(activity)) {
			{
				VerifySlot slot = new VerifySlot(DataFormat.JSON, activity);
				slot.addUrl("default", ApiEndpoints.getUserUrl() + "verify");
				slot.useUrl("default");
				slot.setParser(new SessionParser());
				// The calls below configure the slot through verifyTask, so it must be assigned
				// here first.
				activity.verifyTask = slot;
			}
			activity.verifyTask.setMethod(HttpMethod.POST);

			VerifyParams params = new VerifyParams();
			// The field text is parsed as a decimal integer, so "0123" is sent as 123.
			params.setPin(Integer.parseInt(activity.codeField.getText().toString()));
			params.setUserId(activity.preferences.getServerId());
			activity.verifyTask.setParams(params);

			activity.verifyTask.setRequestParser(new JsonParser());
			activity.verifyTask.setErrorParser(new ResponseErrorParser());
			activity.verifyTask.execute(new VerifyResultCallback(this));
		}
	}
}
