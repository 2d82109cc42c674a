package com.google.analytics.tracking.android;

/**
 * Stand-in for the analytics SDK's opt-out callback, under the name the app calls.
 */
public interface as {
    /**
     * Told the app-wide opt-out flag each time it is set.
     */
    void a(boolean optOut);
}
