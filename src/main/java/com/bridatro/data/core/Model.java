/*
 * Abstract parcelable model that stores hold and parsers return; describe and toDebugString give
 * empty text and reset and complete do nothing unless a subclass overrides them.
 */
package com.bridatro.data.core;

import android.os.Parcelable;

/**
 * Base of every data object; each subclass writes and reads its own parcel.
 */
public abstract class Model implements Container, Parcelable {
	public String describe() { return ""; }

	public String toDebugString() { return ""; }

	public void reset() {
	}

	/**
	 * Called by a parser once all fields of the model are read.
	 */
	public void complete() {
	}
}
