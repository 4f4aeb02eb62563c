/*
 * Formats a DataLoader accepts at construction; the loader does not store the value.
 */
package com.bridatro.data.core;

public enum DataFormat {
	JSON
}
