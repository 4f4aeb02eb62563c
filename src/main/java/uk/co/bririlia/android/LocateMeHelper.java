/*
 * Holds only a reference to a LocateMeActivity and has no behaviour of its own.
 */
package uk.co.bririlia.android;

final class LocateMeHelper {
    final LocateMeActivity activity;

    LocateMeHelper(LocateMeActivity activity) {
        this.activity = activity;
    }
}
