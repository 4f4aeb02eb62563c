package com.bridatro.data.callback;

/**
 * marker interface for callbacks
 */
public interface Marker{
	/**marker doesn't oblige to implement any particular concrete behavior*/
}
