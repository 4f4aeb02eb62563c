/*
 * Declares no members, so implementing it adds no methods.
 */
package uk.co.bririlia.android.custom;

public interface Marker
{
}
