/*
 * Takes a DataListener at construction but keeps no state and does no work.
 */
package com.bridatro.data.core;

public class DataRepository {
	public DataRepository(DataListener aListener) {
	}
}
