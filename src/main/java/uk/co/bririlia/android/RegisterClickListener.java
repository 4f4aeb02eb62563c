/*
 * Sends the sign-up form once the activity's validation passes. It shows a progress dialog and
 * builds a JSON POST register slot, which it stores in activity.requestTask. The slot is filled
 * with the form's email, mobile, name and password, and its reply goes to RegisterResultCallback.
 */
package uk.co.bririlia.android;

import android.app.ProgressDialog;
import android.view.View;

import com.bridatro.data.core.DataFormat;
import com.bridatro.http.HttpMethod;
import com.bridatro.data.format.JsonParser;
import com.bridatro.bririlia.R;

import uk.co.bririlia.android.errors.ResponseErrorParser;
import uk.co.bririlia.android.generated.params.RegisterParams;
import uk.co.bririlia.android.generated.parser.RegisterParser;
import uk.co.bririlia.android.generated.slots.RegisterSlot;
import uk.co.bririlia.android.util.ApiEndpoints;

final class RegisterClickListener implements View.OnClickListener {
	final SignUpActivity activity;

	RegisterClickListener(SignUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (SignUpActivity.validateInputs(activity)) {
			activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.signing_up), true);
			{
				RegisterSlot slot = new RegisterSlot(DataFormat.JSON, activity);
				slot.addUrl("default", ApiEndpoints.getUserUrl() + "register");
				slot.useUrl("default");
				slot.setParser(new RegisterParser());
				// The steps below configure the slot through activity.requestTask, so it must be
				// assigned here first.
				activity.requestTask = slot;
			}
			activity.requestTask.setMethod(HttpMethod.POST);

			RegisterParams params = new RegisterParams();
			// Field text is sent untrimmed, exactly as typed.
			params.setEmail(activity.emailField.getText().toString());
			params.setMobile(activity.mobileField.getText().toString());
			params.setName(activity.nameField.getText().toString());
			params.setPassword(activity.passwordField.getText().toString());
			activity.requestTask.setParams(params);

			activity.requestTask.setRequestParser(new JsonParser());
			activity.requestTask.setErrorParser(new ResponseErrorParser());
			// execute runs last, after the method, params and parsers are set.
			activity.requestTask.execute(new RegisterResultCallback(this));
		}
	}
}
