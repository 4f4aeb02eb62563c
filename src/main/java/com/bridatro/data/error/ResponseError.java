/*
 * Holds one server error as a message and a numeric code; only the message can be read from
 * outside.
 */
package com.bridatro.data.error;

public final class ResponseError {
	private String message;
	private int code;
	private boolean pending = false;
	
	public ResponseError(String aMessage){
		// The code defaults to -1 when none is given.
		this(aMessage, -1);
		pending = false;
	}
	
	public ResponseError(String aMessage, int aCode){
		message = aMessage;
		code = aCode;
	}
	
	public final String getMessage(){return message;}
}
