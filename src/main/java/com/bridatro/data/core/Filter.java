/*
 * Predicate that Store.filter applies to each item to decide which models it copies.
 */
package com.bridatro.data.core;

public interface Filter {
	boolean matches(Object anItem);
}
