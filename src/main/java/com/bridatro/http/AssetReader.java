/*
 * Reads a whole file from the app's assets into one string, decoding it as UTF-8.
 */
package com.bridatro.http;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class AssetReader {
	public static String readAsset(String fileNameOfResource, Context context) throws IOException {
		//Create a new StringBuilder
		String ls = System.getProperty("line.separator");
		StringBuilder builder = new StringBuilder();
		
		InputStream inputStream = context.getAssets().open(fileNameOfResource);
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8192);
		String line = null;
		try {
			// readLine drops each line terminator and the platform separator is appended instead,
			// so the last line gains one even if the file lacks it.
			while ((line = reader.readLine()) != null) {
				builder.append(line).append(ls);
			}
		} finally {
			reader.close();
		}
		
		return builder.toString();
	}
}
