/*
 * Handles the sign-in reply and dismisses the progress dialog on every path. A parsed AuthSession
 * is saved to the local database and to user preferences before home opens. A null result or an
 * error list goes to showErrors.
 */
package uk.co.bririlia.android;

import com.bridatro.data.callback.ResultCallback;
import com.bridatro.data.core.Container;

import java.util.ArrayList;

import uk.co.bririlia.android.custom.BririliaApplication;
import uk.co.bririlia.android.custom.UserPreferences;
import uk.co.bririlia.android.database.BookingDao;
import uk.co.bririlia.android.models.AuthSession;

final class SignInResultCallback implements ResultCallback {
	final SignInActivity activity;

	SignInResultCallback(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(Container session) {
		activity.progressDialog.dismiss();
		AuthSession authSession = (AuthSession) session;
		if (authSession != null) {
			UserPreferences preferences = new UserPreferences(activity);

			activity.database = new BookingDao(BririliaApplication.getDatabaseHelper());
			// The local row id returned by saveUser becomes the preferences user id below.
			long id = activity.database.saveUser(authSession.getName(), authSession.getEmail(), authSession.getMobile(), authSession.getAuthToken(), preferences.getServerId());
			activity.database.updateUserToken(authSession.getMobile(), authSession.getAuthToken());

			preferences.setSessionId(authSession.getSessionId());
			preferences.setAuthToken(authSession.getAuthToken());
			preferences.setMaxVia(authSession.getMaxViaAddresses());
			preferences.setEmail(authSession.getEmail());
			preferences.setUserName(authSession.getName());
			preferences.setMobileNumber(authSession.getMobile());
			preferences.setUserId(id);

			// This second write of the mobile number replaces the session's value with the typed
			// one. The typed password is stored alongside it.
			preferences.setMobileNumber(activity.mobileInput.getText().toString());
			preferences.setPassword(activity.passwordInput.getText().toString());

			// The awaiting-verify flag is cleared before home opens.
			preferences.clearAwaitingVerify();
			SignInActivity.openHome(activity);
		} else {
			activity.showErrors(null);
		}
	}

	@Override
	public final void onSuccess(ArrayList errors) {
		activity.progressDialog.dismiss();
		activity.showErrors(errors);
	}
}
