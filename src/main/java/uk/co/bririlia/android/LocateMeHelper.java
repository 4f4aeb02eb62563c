package uk.co.bririlia.android;

/**
 * Both constructors lead to the same state. The byte argument is ignored.
 */
final class LocateMeHelper {
    private final LocateMeActivity activity;

    private LocateMeHelper(LocateMeActivity activity) {
        this.activity = activity;
    }

    LocateMeHelper(LocateMeActivity activity, byte marker) {
        this(activity);
    }
}
