package com.google.analytics.tracking.android;

/**
 * Stand-in for the analytics SDK's dispatcher: it keeps the dispatch period and counts dispatches,
 * as there is no server to send hits to.
 */
public final class GAServiceManager {
    private static final GAServiceManager instance = new GAServiceManager();

    private int dispatchPeriodSeconds;
    private int dispatches;

    public static GAServiceManager getInstance() {
        return instance;
    }

    public synchronized void setDispatchPeriod(int dispatchPeriodSeconds) {
        // Only stored here; the SDK also dispatches periodically at this interval.
        this.dispatchPeriodSeconds = dispatchPeriodSeconds;
    }

    /**
     * Dispatches the hits now.
     */
    public synchronized void dispatch() {
        dispatches++;
    }
}
