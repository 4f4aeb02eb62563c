/*
 * Reads and writes user and session values in the context's default SharedPreferences, one fixed
 * key per value. Each setter opens an editor, puts one value and commits synchronously before
 * returning, so a read right after sees it. Missing keys fall back to "" for mobile number, server
 * id and session id, null for the auth token, -1 for the user id and 0 for the via limit.
 */
package uk.co.bririlia.android.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class UserPreferences
{
	private final Context context;

	public UserPreferences(Context context)
	{
		this.context = context;
	}

	/**
	 * Raw access for keys without a getter here, such as the verify flags.
	 */
	public final SharedPreferences getPreferences(){
		return PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	public final void setMaxVia(int max)
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putInt("APP_MAX_VIA", max);
		editor.commit();
	}
	
	public final void setUserId( long id )
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putLong("USER_ID", id);
		editor.commit();
	}

	public final void setMobileNumber( String mobileNumber )
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putString("USER_MOBILE_NUMBER", mobileNumber);
		editor.commit();
	}
	
	public final String getMobileNumber()
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		return preferences.getString("USER_MOBILE_NUMBER", "");
	}
	
	/**
	 * A null password throws NullPointerException inside digest.
	 */
	public final void setPassword( String password )
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		
		// Only the password's digest is stored.
		editor.putString("USER_PASSWORD", digest(password));
		editor.commit();
	}

	/** The password's SHA-256 digest, as 64 hex digits. */
	public static String digest( String password )
	{
		try {
			// Signum 1 reads the digest bytes as a non-negative number and %064x pads with leading
			// zeros, so a digest whose first byte is 0x0a still gives 64 digits beginning "0a".
			// Equal passwords always give equal strings.
			return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))));
		} catch (NoSuchAlgorithmException e) {
			// SHA-256 is required of every Java platform, so this only fires if the runtime lacks
			// it.
			throw new IllegalStateException(e);
		}
	}
	
	public final long getUserId()
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// -1 means no user id has been stored.
		return preferences.getLong("USER_ID", -1);
	}

	public final void setUserName( String name )
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putString("USER_NAME", name);
		editor.commit();
	}
	
	public final String getServerId()
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		return preferences.getString("USER_SERVER_ID", "");
	}

	public final void setEmail( String email )
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putString("USER_EMAIL", email);
		editor.commit();
	}

	/**
	 * Unlike the other strings this defaults to null, and showErrors sends it unchanged in the
	 * login request.
	 */
	public final String getAuthToken()
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		return preferences.getString("USER_AUTH_TOKEN", null);
	}

	public final void setAuthToken( String authToken )
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putString("USER_AUTH_TOKEN", authToken);
		editor.commit();
	}

	
	public final String getSessionId()
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		return preferences.getString("USER_SESSION_ID", "");
	}

	public final void setSessionId( String sessionId )
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putString("USER_SESSION_ID", sessionId);
		editor.commit();
	}
	
	public final void clearAwaitingVerify()
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		
		// Readers must use this exact key spelling; writing false keeps the key present rather
		// than removing it.
		editor.putBoolean("USER_AVAITING_VERIFY", false);
		editor.commit();
	}

	public final int getMaxVia()
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		return preferences.getInt("APP_MAX_VIA", 0);
	}

	public final void setVerifyBackKeyPressed(){
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		
		// Paired with clearVerifyBackKeyPressed, which writes false to the same key instead of
		// removing it.
		editor.putBoolean("USER_VERIFY_BACKKEY_PRESSED", true);
		editor.commit();
	}

	public final void clearVerifyBackKeyPressed(){
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putBoolean("USER_VERIFY_BACKKEY_PRESSED", false);
		editor.commit();

	}
}
