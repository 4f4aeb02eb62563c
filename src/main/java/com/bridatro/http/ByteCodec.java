/*
 * Static Base64 helpers using Base64.DEFAULT, which breaks long output into lines; decode accepts
 * those line breaks back.
 */
package com.bridatro.http;

import android.util.Base64;

import java.io.IOException;

/**
 * Turns bytes, such as a marshalled Parcel kept as a preference string, into text-safe Base64 and
 * back.
 */
public final class ByteCodec {
	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.DEFAULT);
	}

	public static byte[] decode(byte[] data) throws IOException {
		try {
			return Base64.decode(data, Base64.DEFAULT);
		} catch (IllegalArgumentException e) {
			// Malformed Base64 surfaces as IOException, so callers handle it like any other read
			// failure.
			throw new IOException(e);
		}
	}
}
