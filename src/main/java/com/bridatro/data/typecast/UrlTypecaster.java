/*
 * Typecaster that forwards every conversion, unchanged, to its own private CompactTypecaster and
 * adds no URL escaping of its own; each instance owns a separate delegate.
 */
package com.bridatro.data.typecast;

/**
 * Typecaster of values sent in a URL or form body; the values stay plain here, the loader's
 * wire format encodes them once.
 */
public final class UrlTypecaster extends Typecaster {
	private final Typecaster plain = new CompactTypecaster();

	@Override
	public final boolean parseBoolean(String s) { return plain.parseBoolean(s); }

	@Override
	public final long parseLong(String s) { return plain.parseLong(s); }

	@Override
	public final int parseInt(String s) { return plain.parseInt(s); }

	@Override
	public final String intToString(int i) { return plain.intToString(i); }

	@Override
	public final String normalize(String s) { return plain.normalize(s); }
}
