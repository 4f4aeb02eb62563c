/*
 * Untyped mutable value holder; get and set, getValue and setValue are two names for the same
 * field.
 */
package com.bridatro.data.property;

/**
 * Holder of one value, null until set.
 */
public class Property {
	private Object value;

	public Property() {
	}

	public Property(Object aValue) { value = aValue; }

	public Object get() { return value; }

	public void set(Object aValue) { value = aValue; }

	public Object getValue() { return value; }

	public void setValue(Object aValue) { value = aValue; }
}
