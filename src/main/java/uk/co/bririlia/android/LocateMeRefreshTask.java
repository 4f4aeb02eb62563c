package uk.co.bririlia.android;

/**
 * Wraps refreshLocation so it can be scheduled as a Runnable.
 */
final class LocateMeRefreshTask implements Runnable {

    private final LocateMeActivity activity;

    LocateMeRefreshTask(LocateMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLocation();
    }

}
