/*
 * Cursor over one parsed JSON value that a parser steps through item by item, reading fields of
 * the current object and opening child cursors for nested values. begin resets the position, next
 * advances it, and get, opt and child read from whichever object the last next selected. Each
 * cursor, child cursors included, has its own result store, so models added to a child never reach
 * the parent's result.
 */
package com.bridatro.data.json;

import com.bridatro.data.core.Container;
import com.bridatro.data.core.Model;
import com.bridatro.data.core.Store;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Walks a JSON node: an object is one item, an array holds one item per element, a missing node none.
 * Models a parser adds are collected in the cursor's result store.
 */
public class JsonCursor {
	private final Object node;
	private final String text;
	private final Store result = new Store();
	private JSONObject current;
	private int index;

	public JsonCursor(String aBody) throws JSONException {
		// Only the first JSON value of the body is parsed; any text after it is ignored.
		this(new JSONTokener(aBody).nextValue(), aBody);
	}

	private JsonCursor(Object aNode, String aText) {
		node = aNode;
		text = aText;
	}

	/**
	 * Starts the walk over this cursor's items.
	 * @param aRoot true for the answer's root node, false for a child list; both shapes are walked alike
	 */
	public void begin(boolean aRoot) {
		// Index starts at -1 so the first next moves to 0; aRoot is not read.
		index = -1;
		current = null;
	}

	public boolean next() {
		index++;
		if (node instanceof JSONArray) {
			// A non-object element leaves current null while next still returns true, e.g.
			// [1,{...}] yields a null first item; an empty array returns false at once.
			current = ((JSONArray) node).optJSONObject(index);
			return index < ((JSONArray) node).length();
		}
		current = node instanceof JSONObject ? (JSONObject) node : null;
		// A lone object yields one item, true at index 0 and false afterwards; a string, number,
		// JSONObject.NULL or missing node yields none.
		return current != null && index == 0;
	}

	/**
	 * @return the text of a required key of the current item; a missing key throws
	 */
	public String get(String aKey) {
		try {
			// Wraps the checked JSONException so parsers need no throws clause; a get before a
			// successful next throws NullPointerException instead.
			return current.getString(aKey);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return the text of an optional key of the current item, "" when missing
	 */
	public String opt(String aKey) { return current.optString(aKey); }

	public JsonCursor child(String aKey) {
		// A missing key gives a child over null, which next walks as empty and whose text is
		// "null"; for an array or object the text is its JSON.
		Object value = current.opt(aKey);
		return new JsonCursor(value, String.valueOf(value));
	}

	public void add(Model aModel) { result.add(aModel); }

	/**
	 * Returns the live store, so models added after this call still show in it.
	 */
	public Container result() { return result; }

	/**
	 * @return the JSON text of this cursor's node
	 */
	public String getValue() { return text; }
}
