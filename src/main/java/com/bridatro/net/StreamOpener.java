/*
 * Abstract hook: subclasses supply an InputStream for a given URI.
 */
package com.bridatro.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

/**
 * Opens the stream behind a URI.
 */
public abstract class StreamOpener {
	public abstract InputStream open(URI uri) throws IOException;
}
