package com.bridatro.data.error;

import com.bridatro.data.proxy.ProxyResponse;

import java.util.ArrayList;

/**
 * base abstract error checker for server responses
 */
public abstract class ErrorChecker {
	/**
	 * public instance of concrete implementation of {@link ErrorChecker}.
	 */
	public static ErrorChecker instance = null;

	/**
	 * Checks server response and returns list of {@link ResponseError}
	 * @param aResponse server response to check
	 * @return list of {@link ResponseError}, may be <code>null</code>
	 */
	public abstract ArrayList<ResponseError> check(ProxyResponse aResponse);
}
