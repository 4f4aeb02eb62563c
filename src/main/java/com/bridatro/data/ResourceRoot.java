/*
 * Declares an empty final class with no fields, methods or nested types.
 */
package com.bridatro.data;

public final class ResourceRoot {
}
