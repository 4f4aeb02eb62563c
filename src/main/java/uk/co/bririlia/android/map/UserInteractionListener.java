/*
 * Callback run by MapTouchableWrapper when a held touch on the map ends.
 */
package uk.co.bririlia.android.map;

public interface UserInteractionListener {

	public void onUserInteraction();

}
