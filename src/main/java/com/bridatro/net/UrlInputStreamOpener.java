/*
 * Opens a URI through URLConnection with a 5 s connect timeout and 20 s read timeout, returning
 * the body buffered and then wrapped in WrappedInputStream.
 */
package com.bridatro.net;

import com.loader.core.io.stream.WrappedInputStream;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;

public final class UrlInputStreamOpener extends StreamOpener {
	private int connectTimeout = 5000;
	private int readTimeout = 20000;
	
	@Override
	public final InputStream open(URI uri) throws IOException {
		InputStream is = null;
		// A URI that is not absolute fails here with IllegalArgumentException.
		URL url = uri.toURL();
		URLConnection conn;
		
		conn = url.openConnection();
		conn.setConnectTimeout(connectTimeout);
		conn.setReadTimeout(readTimeout);
		is = new BufferedInputStream(conn.getInputStream());
		is = new WrappedInputStream(is);
		
		return is;
	}
}
