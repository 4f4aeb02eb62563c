package com.bridatro.data.error;

import com.bridatro.data.proxy.ProxyResponse;

import java.util.ArrayList;

/**
 * used to assign validation error in case if server response code
 * is not 200 (no errors)
 */
public class StatusErrorChecker extends ErrorChecker {

	@Override
	public ArrayList<ResponseError> check(ProxyResponse aResponse) {
		// Stays null for status 200, so callers get null rather than an empty list.
		ArrayList<ResponseError> errors = null;
		if (aResponse.statusCode != 200){
			errors = new ArrayList<ResponseError>();
			//no message
			errors.add(new ResponseError("", aResponse.statusCode));
		}
		return errors;
	}
}
