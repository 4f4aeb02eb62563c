/*
 * Wire codec a DataLoader uses both to build queries, bodies and socket messages and to read
 * answers.
 */
package com.bridatro.data.format;

import com.bridatro.data.json.JsonCursor;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;

/**
 * Wire format of an exchange: request values go out form-encoded, the answer is read as JSON.
 */
public class JsonParser {
	/**
	 * @return the values as k=v&amp;... in UTF-8 form encoding
	 */
	public String encode(Map<?, ?> someValues) {
		// Entries follow the map's iteration order, which for a HashMap is unspecified; keys and
		// values go through String.valueOf, so {a=null} gives a=null.
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<?, ?> entry : someValues.entrySet()) {
				if (sb.length() > 0)
					sb.append('&');
				sb.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			// UTF-8 support is required of every Java platform, so this only turns a checked
			// exception into an unchecked one.
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}

	public JsonCursor read(String aBody) throws JSONException {
		// Malformed text throws JSONException, which DataLoader catches and turns into a null
		// model.
		return new JsonCursor(aBody);
	}
}
