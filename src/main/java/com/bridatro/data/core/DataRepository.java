package com.bridatro.data.core;

public class DataRepository {
	private final DataListener listener;

	public DataRepository(DataListener aListener) {
		listener = aListener;
	}
}
