/*
 * Holds a response body and status code, plus headers when the source has them; body and status
 * are public fields, headers stay private.
 */
package com.bridatro.data.proxy;

import org.apache.http.Header;

/**
 * server response
 */
public final class ProxyResponse {
	public String body;
	public int statusCode;
	private Header[] headers;
	
	public ProxyResponse(String aBody, int someStatusCode, Header[] headers){
		body = aBody;
		statusCode = someStatusCode;
		this.headers = headers;
	}
	/**
	 * Used where no headers exist, so headers stays null.
	 */
	public ProxyResponse(String aBody, int someStatusCode){
		body = aBody;
		statusCode = someStatusCode;
		headers = null;
	}
}
