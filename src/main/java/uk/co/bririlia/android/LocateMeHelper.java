package uk.co.bririlia.android;

/**
 * Both constructors lead to the same state. The byte argument is ignored.
 */
final class LocateMeHelper {
    final LocateMeActivity activity;

    LocateMeHelper(LocateMeActivity activity) {
        this.activity = activity;
    }

    LocateMeHelper(LocateMeActivity activity, byte marker) {
        this(activity);
    }
}
