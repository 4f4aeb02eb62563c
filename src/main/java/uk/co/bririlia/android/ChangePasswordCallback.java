package uk.co.bririlia.android;

import com.bridatro.data.callback.ResultCallback;
import com.bridatro.data.core.Container;
import com.bridatro.bririlia.R;

import java.util.ArrayList;

import uk.co.bririlia.android.models.Success;

final class ChangePasswordCallback implements ResultCallback {
	
	final ChangePasswordActivity activity;
	
	ChangePasswordCallback(final ChangePasswordActivity activity) {
		
		this.activity = activity;
	}

	/**
	 * onError receives the server response. Only a success value of "1" counts as changed; a null
	 * response or any other value shows the generic error.
	 */
	@Override
	public final void onError(final Container result) {
		
		final Success successResponse = (Success) result;
		activity.progressDialog.dismiss();

		if ((successResponse != null) && (successResponse.getSuccess() != null) && successResponse.getSuccess().equalsIgnoreCase("1")) {
			
			// The new password is read from the field, so it must still hold the submitted value
			// when the response arrives; it is trimmed, as the params sent it.
			if (successResponse.getSuccess().equals("1")) {
				// update password in preferences
				activity.preferences.setPassword(activity.newPasswordEdit.getText().toString().trim());
				activity.showPasswordChangedDialog();
			}
			
		} else {
			
			activity.showMessageDialog(R.string.error);
		}

	}
	
	/**
	 * onSuccess receives the error list.
	 */
	@Override
	public final void onSuccess(final ArrayList errors) {
		
		activity.progressDialog.dismiss();
		activity.showErrors(errors);
	}
}
