/*
 * Marker interface with no methods, taken by the DataRepository constructor.
 */
package com.bridatro.data.core;

public interface DataListener {
}
