/*
 * Applies a refreshed AuthSession for HomeActivity. The new token is written through
 * BookingDao.updateUserToken, keyed by the stored mobile number. The token, session id and maximum
 * via-address count are then saved to preferences, and HomeActivity.onSessionUpdated is called. A
 * null result changes nothing, and the error list given to onSuccess is ignored.
 */
package uk.co.bririlia.android;

import com.bridatro.data.callback.ResultCallback;
import com.bridatro.data.core.Container;

import java.util.ArrayList;

import uk.co.bririlia.android.custom.BririliaApplication;
import uk.co.bririlia.android.custom.UserPreferences;
import uk.co.bririlia.android.database.BookingDao;
import uk.co.bririlia.android.models.AuthSession;

final class HomeSessionCallback implements ResultCallback {
	
	final HomeActivity activity;
	
	HomeSessionCallback(final HomeActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void onError(final Container result) {

		// Update user's session
		final AuthSession session = (AuthSession) result;

		// Update user's authentication token
		if (session != null) {
			
			// Initialize local preferences store and read user information
			final UserPreferences preferences = new UserPreferences(activity);

			// The database is updated before preferences, using the mobile number already stored;
			// onSessionUpdated runs only after all writes.
			new BookingDao(BririliaApplication.getDatabaseHelper()).updateUserToken(preferences.getMobileNumber(), session.getAuthToken());

			
			preferences.setSessionId(session.getSessionId());
			preferences.setAuthToken(session.getAuthToken());
			preferences.setMaxVia(session.getMaxViaAddresses());
			
			// Notify the home activity
			activity.onSessionUpdated();
		}
	}
	
	@Override
	public final void onSuccess(final ArrayList errors) {
		
	}
	
}
