/*
 * Synthetic header that HttpProxy attaches on a transport failure. It reports the exception's
 * class and message, for example "class java.io.IOException: null" when the message is null.
 */
package com.bridatro.data.proxy;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HeaderElement;

final class StatusMessageHeader implements Header{
	final HttpProxy proxy;
	final IOException error;
	StatusMessageHeader(HttpProxy aProxy,IOException anError){proxy = aProxy;error = anError;}
	@Override
	public final HeaderElement[] getElements() {return null;}
	@Override
	public final String getName() {return "X-API-status-message";}
	@Override
	public final String getValue() {
		return error.getClass().toString() + ": " + error.getMessage();
	}
}
