/*
 * Handles the register reply. A null result shows a short toast and calls onRegisterFailed. An
 * error list is shown and also counts as a failure. A parsed Register saves the user locally and
 * moves on to account verification.
 */
package uk.co.bririlia.android;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.bridatro.data.callback.ResultCallback;
import com.bridatro.data.core.Container;

import java.util.ArrayList;

import uk.co.bririlia.android.models.Register;

final class RegisterResultCallback implements ResultCallback {
	final RegisterClickListener listener;

	RegisterResultCallback(RegisterClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onError(Container registerInstance) {
		Register register = (Register) registerInstance;
		if (register == null) {
			Toast.makeText(listener.activity, "registration not complete", Toast.LENGTH_SHORT).show();
			this.listener.activity.onRegisterFailed();
		} else {
			String name = listener.activity.nameField.getText().toString();
			String email = listener.activity.emailField.getText().toString();
			String mobileNumber = listener.activity.mobileField.getText().toString();
			String authToken = "";
			String userId = register.getUserId();
			// The local row id returned here is what preferences store as the user id below. The
			// server's id is kept separately under USER_SERVER_ID.
			long id = listener.activity.dataStore.saveUser(name, email, mobileNumber, authToken, userId);

			listener.activity.preferences.setPassword(listener.activity.passwordField.getText().toString());
			SharedPreferences.Editor editor = listener.activity.preferences.getPreferences().edit();
			editor.putString("USER_SERVER_ID", register.getUserId());
			// commit writes this change synchronously, before the remaining preference updates
			// run.
			editor.commit();

			listener.activity.preferences.setUserId(id);
			listener.activity.preferences.setUserName(listener.activity.nameField.getText().toString());
			listener.activity.preferences.setEmail(listener.activity.emailField.getText().toString());
			listener.activity.preferences.setMobileNumber(listener.activity.mobileField.getText().toString());
			listener.activity.progressDialog.dismiss();

			Intent intent = new Intent(listener.activity, VerifyAccountActivity.class);

			// The awaiting-verify flag is set before the verify screen starts. This activity then
			// finishes, so Back does not return to the form.
			listener.activity.preferences.getPreferences().edit().putBoolean("USER_AVAITING_VERIFY", true).commit();

			listener.activity.startActivity(intent);
			listener.activity.finish();
		}
	}

	@Override
	public final void onSuccess(ArrayList errors) {
		listener.activity.progressDialog.dismiss();
		listener.activity.showErrors(errors);
		listener.activity.onRegisterFailed();
	}
}
