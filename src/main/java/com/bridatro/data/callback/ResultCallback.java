package com.bridatro.data.callback;

import com.bridatro.data.core.Container;

import java.util.ArrayList;

/**
 * callback for handling server request result
 */
public interface ResultCallback {
	/**
	 * method called in case of server request success
	 * @param someData data received from the server
	 */
	void onSuccess(ArrayList someData);
	/**
	 * method called in case of server request error
	 * @param aResult result from server
	 */
	void onError(Container aResult);
}
