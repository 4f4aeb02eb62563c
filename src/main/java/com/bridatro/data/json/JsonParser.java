/*
 * Base for model parsers: a subclass walks a JsonCursor in parse and turns its text values into
 * field types through the shared Converter.
 */
package com.bridatro.data.json;

import com.bridatro.data.core.Container;
import com.bridatro.data.typecast.Typecaster;

/**
 * Reads models from a JSON cursor.
 */
public abstract class JsonParser {
	/**
	 * One stateless converter shared by every parser; converter and getConverter return this same
	 * instance.
	 */
	private static final Converter CONVERTER = new Converter();

	/**
	 * @return the parser's result: the cursor's result store, or one container
	 */
	public abstract Container parse(JsonCursor aCursor);

	protected final Converter converter() { return CONVERTER; }

	protected final Converter getConverter() { return CONVERTER; }

	/**
	 * Turns values read from the cursor into field values with the global typecaster.
	 */
	public static final class Converter {
		/**
		 * Each method looks up the global typecaster on every call, so replacing it changes
		 * conversion for all parsers at once.
		 */
		public String asString(String aValue) { return Typecaster.getGlobal().normalize(aValue); }

		public int asInt(String aValue) { return Typecaster.getGlobal().parseInt(aValue); }

		public long asNumber(String aValue) { return Typecaster.getGlobal().parseLong(aValue); }

		public boolean asBoolean(String aValue) { return Typecaster.getGlobal().parseBoolean(aValue); }
	}
}
