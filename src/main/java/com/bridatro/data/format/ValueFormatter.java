/*
 * Abstract base for turning a Container value into a display string.
 */
package com.bridatro.data.format;

import com.bridatro.data.core.Container;

public abstract class ValueFormatter {

	public abstract String format(Container value);
	
}
