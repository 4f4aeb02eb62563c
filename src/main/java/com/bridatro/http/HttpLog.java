/*
 * Category logging to Android's info log, gated by a list of enabled tags; each public method
 * routes its message through logTagged with a fixed tag name, giving a log tag such as DL_NETWORK.
 */
package com.bridatro.http;

import android.util.Log;

import java.util.ArrayList;

public final class HttpLog {
	private static String tagPrefix = "DL";
	/**
	 * Holds tag names such as "NETWORK"; a message is written only if its tag is in this list, so
	 * nothing logs while it is empty.
	 */
	static ArrayList enabledTags = new ArrayList();
	
	public static void logGeneral(String message) {
		logTagged("GENERAL", message);
	}
	
	private static void logTagged(String tag, String message) {
		if(enabledTags.contains(tag)) {
			Log.i(tagPrefix + "_" + tag, message);
		}
	}
	
	public static void logData(String message) {
		logTagged("DATA", message);
	}
	
	public static void logNetwork(String message) {
		logTagged("NETWORK", message);
	}
	
	public static void logProfiling(String message) {
		logTagged("PROFILING", message);
	}
	
	public static void logNetworkData(String message) {
		logTagged("NETWORK_DATA", message);
	}
	
	public static void logSerialization(String message) {
		logTagged("SERIALIZATION", message);
	}
	
	public static void logSerializationData(String message) {
		logTagged("SERIALIZATION_DATA", message);
	}
	
	public static void logBinding(String message) {
		logTagged("BINDING", message);
	}
}
