package com.bridatro.data.session;

/**
 * provides the session object<br> 
 */
public abstract class SessionProvider{
	/**
	 * Null until assigned elsewhere, so getInstance() may return null.
	 */
	public static SessionProvider instance = null;
	
	/**
	 * return singleton of session provider
	 */
	public static SessionProvider getInstance(){return instance;}

	public abstract Session getSession();
}
