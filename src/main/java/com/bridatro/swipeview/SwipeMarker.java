/*
 * Declares no methods; it only marks the types that implement it.
 */
package com.bridatro.swipeview;

public abstract interface SwipeMarker
{

}
