/*
 * Synthetic response header that HttpProxy attaches on a transport failure; it reports status code
 * "404" under a fixed name and has no parsed elements.
 */
package com.bridatro.data.proxy;

import org.apache.http.Header;
import org.apache.http.HeaderElement;

final class StatusCodeHeader implements Header{
	final HttpProxy proxy;
	StatusCodeHeader(HttpProxy aProxy){proxy = aProxy;}
	@Override
	public final HeaderElement[] getElements() {return null;}
	@Override
	public final String getName() {return "X-API-status-code";}
	@Override
	public final String getValue() {return "404";}
}
