/*
 * Handles the re-login that showErrors starts; the session arrives through onError. When present,
 * it writes the new token to the booking database for the stored mobile number, saves session id,
 * token and via limit in preferences, then calls onSessionReady.
 */
package uk.co.bririlia.android.custom;

import java.util.ArrayList;

import com.bridatro.data.callback.ResultCallback;
import com.bridatro.data.core.Container;
import uk.co.bririlia.android.database.BookingDao;
import uk.co.bririlia.android.models.AuthSession;

final class SessionCallback implements ResultCallback {
	final BririliaActivity activity;
	
	SessionCallback( BririliaActivity a )
	{
		activity = a;
	}
	
	@Override
	public final void onError(Container item)
	{
		// Throws ClassCastException for any other Container type.
		AuthSession auth = (AuthSession)item;
		
		if( auth != null ){
			UserPreferences prefs = new UserPreferences(activity);
			BookingDao dao = new BookingDao(BririliaApplication.getDatabaseHelper());
			dao.updateUserToken(prefs.getMobileNumber(), auth.getAuthToken());
			
			prefs.setSessionId(auth.getSessionId());
			prefs.setAuthToken(auth.getAuthToken());
			prefs.setMaxVia(auth.getMaxViaAddresses());
			activity.onSessionReady();
		}
	}
	
	@Override
	public final void onSuccess(ArrayList containers)
	{
	}
}
