/*
 * Marker interface with no members, implemented to tag clickable types.
 */
package com.bridatro.components;

public interface Clickable {
}
