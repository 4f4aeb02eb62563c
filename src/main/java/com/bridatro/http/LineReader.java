/*
 * Reader that splits text on \r or \n, skipping empty lines.
 */
package com.bridatro.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class LineReader extends InputStreamReader {
	public LineReader(InputStream inputStream) {
		super(inputStream);
	}
	
	public final String readLine() throws IOException {
		StringBuffer sb = new StringBuffer();
		int input;
		
		while((input = read()) != -1) {
			char c = (char)input;
			
			if(c != '\n' && c != '\r') {
				sb.append(c);
			}
			else {
				// Terminators before any text are skipped, so "\r\n" gives no empty line; at end
				// of stream "" is returned, never null.
				if(sb.length() > 0) {
					break;
				}
			}
		}
		
		return sb.toString();
	}
}
