// Stand-in for the outside stream wrapper: passes every read on to the stream it wraps.
package com.loader.core.io.stream;

import java.io.FilterInputStream;
import java.io.InputStream;

public class WrappedInputStream extends FilterInputStream {
	public WrappedInputStream(InputStream in) {
		super(in);
	}
}
