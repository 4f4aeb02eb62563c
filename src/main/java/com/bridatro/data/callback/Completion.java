package com.bridatro.data.callback;

/**
 * simple {@link Completion} callback providing single method
 * <code>onComplete()</code>.
 */
public interface Completion{
	/**
	 * Takes no arguments, so no result or error reaches the callback.
	 */
	void onComplete();
}
