package com.google.analytics.tracking.android;

/**
 * Stand-in for the analytics SDK's dispatcher, under the name the app calls: it keeps the dispatch
 * period and counts dispatches, as there is no server to send hits to.
 */
public final class v {
    private static final v instance = new v();

    private int dispatchPeriodSeconds;
    private int dispatches;

    public static v a() {
        return instance;
    }

    public synchronized void a(int dispatchPeriodSeconds) {
        this.dispatchPeriodSeconds = dispatchPeriodSeconds;
    }

    /**
     * Dispatches the hits now.
     */
    public synchronized void c() {
        dispatches++;
    }
}
