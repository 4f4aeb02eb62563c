package com.bridatro.http;

import android.util.Base64;

import java.io.IOException;

/**
 * Turns text-safe Base64 back into the bytes it was made from, such as a marshalled Parcel kept
 * as a preference string.
 */
public final class ByteCodec {
	public static byte[] decode(byte[] data) throws IOException {
		try {
			return Base64.decode(data, Base64.DEFAULT);
		} catch (IllegalArgumentException e) {
			throw new IOException(e);
		}
	}
}
