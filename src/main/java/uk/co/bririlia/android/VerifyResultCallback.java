/*
 * Handles the verification reply. A parsed AuthSession stores the session id, auth token and via
 * limit, then clears the awaiting-verify flag, finishes the login activity through the application
 * and opens home. A null result shows a data error, and an error list is shown as it is.
 */
package uk.co.bririlia.android;

import android.content.Intent;

import com.bridatro.data.callback.ResultCallback;
import com.bridatro.data.core.Container;

import java.util.ArrayList;

import uk.co.bririlia.android.custom.BririliaApplication;
import uk.co.bririlia.android.custom.UserPreferences;
import uk.co.bririlia.android.models.AuthSession;

final class VerifyResultCallback implements ResultCallback {
	final VerifyClickListener listener;

	VerifyResultCallback(VerifyClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onError(Container auth) {
		AuthSession authSession = (AuthSession) auth;
		if (authSession != null) {
			UserPreferences preferences = new UserPreferences(listener.activity);
			// Only these three session values are written here; name, email and mobile keep the
			// values the register step saved.
			preferences.setSessionId(authSession.getSessionId());
			preferences.setAuthToken(authSession.getAuthToken());
			preferences.setMaxVia(authSession.getMaxViaAddresses());

			Intent intent = new Intent(listener.activity, HomeActivity.class);

			preferences.clearAwaitingVerify();
			BririliaApplication.finishLoginActivity();
			listener.activity.startActivity(intent);
			listener.activity.finish();
		} else {
			listener.activity.showDataError();
		}
	}

	@Override
	public final void onSuccess(ArrayList errors) {
		listener.activity.showErrors(errors);
	}
}
