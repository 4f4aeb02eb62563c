package com.bridatro.data.proxy;

import android.content.Context;

import com.bridatro.data.core.Params;
import com.bridatro.http.auth.AuthHandler;

/**
 * base abstract request proxy used when dispatching server request 
 */
public abstract class RequestProxy {
	/**
	 * When true, HttpProxy authenticates before sending and SoapProxy adds the head block.
	 */
	public boolean withHeader;
	protected String url;
	protected long timeoutMillis;
	/**
	 * Separates "no timeout given" from a timeout of 0; HttpProxy checks this flag, not the value.
	 */
	protected boolean timeoutSet;
	protected boolean cacheEnabled = false;
	protected Context context;
	/**
	 * Package-private; when set, HttpProxy authenticates through it instead of
	 * AuthHandler.instance.
	 */
	AuthHandler authHandler;
	
	/**
	 * additional parameters to server request
	 */
	public Params params;
	public RequestProxy(Context aContext){
		context = aContext;
	}
	/**
	 * make server request
	 * @return server response
	 */
	public abstract ProxyResponse execute();
	/**
	 * sets timeout in milliseconds
	 * @param aMillis milliseconds 
	 */
	public final void setTimeoutMillis(long aMillis) {
		timeoutSet = true;
		timeoutMillis = aMillis;
	}
	/**
	 * if this is specified, then it is used for authentication instead of 
	 * default {@link AuthHandler#instance}
	 * @param anAuthHandler handler used for authentication 
	 */
	public final void setAuthHandler(AuthHandler anAuthHandler) {
		authHandler = anAuthHandler;
	}
	/**
	 * cancel request to server already in progress
	 */
	public abstract void cancel();
	
	/**
	 * set caching for this request
	 * @param aCacheEnabled if <code>true</code> - then will be cached, otherwise not.
	 * By default <code>false</code>
	 */
	public final void setCacheEnabled(boolean aCacheEnabled){
		cacheEnabled = aCacheEnabled;
	}
}
