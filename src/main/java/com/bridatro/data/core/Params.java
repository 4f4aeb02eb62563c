/*
 * Abstract request holder whose map getters form one chain: getValues calls toMap, toMap calls
 * getPostParams and getPostParams calls getBodyParams, so overriding a link changes every getter
 * above it. The query map stands apart and is used only by the HTTP path of a loader.
 */
package com.bridatro.data.core;

import android.os.Parcelable;

import com.bridatro.data.typecast.Typecaster;

import java.util.HashMap;

/**
 * Request values. Subclasses give the body map (getPostParams or getBodyParams) and the query map;
 * a loader sends {@link #toMap()} as the body.
 */
public abstract class Params implements Parcelable {
	private Typecaster typecaster;

	public void setTypecaster(Typecaster aTypecaster) { typecaster = aTypecaster; }

	public Typecaster getTypecaster() { return typecaster; }

	/**
	 * Each call returns a new empty map, so a subclass that overrides nothing sends no body and no
	 * query.
	 */
	public HashMap getBodyParams() { return new HashMap(); }

	public HashMap getPostParams() { return getBodyParams(); }

	public HashMap getQueryParams() { return new HashMap(); }

	public HashMap toMap() { return getPostParams(); }

	public HashMap getValues() { return toMap(); }

	public String toDebugString() { return ""; }

	public String describe() { return ""; }

	public void validate() {
	}
}
