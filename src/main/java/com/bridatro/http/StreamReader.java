/*
 * Reads a whole stream as text in the platform default charset, ending every line with \n, and
 * always closes the stream.
 */
package com.bridatro.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class StreamReader {
	public static String readToString(InputStream is) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		
		String currentLine = null;
		
		try {
			while((currentLine = reader.readLine()) != null) {
				sb.append(currentLine + "\n");
			}
		} catch (IOException e) {
			throw e;
		} finally {
			try {
				// Close failures are printed and ignored, so they never hide a read error or the
				// result.
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return sb.toString();
	}
}
