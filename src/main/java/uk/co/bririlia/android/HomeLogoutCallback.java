/*
 * Handles the logout response for HomeActivity; every path dismisses the progress dialog. The
 * response object arrives in onError and the error list in onSuccess, which shows it through
 * showErrors. When the Success value trims to "1", the stored token, session id and password are
 * wiped, LoginActivity is started and HomeActivity finishes.
 */
package uk.co.bririlia.android;

import android.content.Intent;

import com.bridatro.data.callback.ResultCallback;
import com.bridatro.data.core.Container;

import java.util.ArrayList;

import uk.co.bririlia.android.models.Success;

final class HomeLogoutCallback implements ResultCallback {
	
	final HomeActivity activity;
	
	HomeLogoutCallback(final HomeActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void onError(final Container result) {
		
		// No response, so only dismiss the progress dialog
		if (result == null) {
			
			activity.progressDialog.dismiss();
			
		} else {
			
			final Success logOutResponse = (Success) result;
			// if success == 1, clear the stored credentials and navigate to login
			if (logOutResponse.getSuccess().trim().equals("1")) {
				
				final Intent intent = new Intent(activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The token becomes null while the session id and password become empty strings;
                // StartActivity treats a null or blank token as signed out and routes to login.
                activity.preferences.setAuthToken(null);
                activity.preferences.setSessionId("");
                activity.preferences.setPassword("");
				activity.progressDialog.dismiss();
				activity.startActivity(intent);
				activity.finish();
				
			}
			activity.progressDialog.dismiss();
		}
	}
	
	@Override
	public final void onSuccess(final ArrayList errors) {
		
		activity.progressDialog.dismiss();
		activity.showErrors(errors);
	}
}
