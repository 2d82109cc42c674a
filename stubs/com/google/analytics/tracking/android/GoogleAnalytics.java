package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's analytics instance: one tracker per tracking id, the app-wide
 * opt-out flag and the callbacks told of it. Nothing leaves the device.
 */
public final class GoogleAnalytics {
    /**
     * Told the app-wide opt-out flag each time it is set.
     */
    public interface AppOptOutCallback {
        void reportAppOptOut(boolean optOut);
    }

    private static GoogleAnalytics instance;

    private final Map<String, Tracker> trackers = new HashMap<String, Tracker>();
    private final List<AppOptOutCallback> optOutCallbacks = new ArrayList<AppOptOutCallback>();
    private volatile boolean optOut;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * The tracker for a tracking id, made on first use.
     */
    public synchronized Tracker getTracker(String trackingId) {
        Tracker tracker = trackers.get(trackingId);
        if (tracker == null) {
            tracker = new Tracker(this, trackingId);
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }

    /**
     * Unlike the SDK, which answers a request once with the current flag, this stub answers
     * nothing now and calls the callback on every later setAppOptOut.
     */
    public synchronized void requestAppOptOut(AppOptOutCallback callback) {
        optOutCallbacks.add(callback);
    }

    /**
     * Sets the opt-out flag, which stops every tracker sending, and tells the callbacks.
     */
    public void setAppOptOut(boolean optOut) {
        this.optOut = optOut;
        for (AppOptOutCallback callback : new ArrayList<AppOptOutCallback>(optOutCallbacks)) {
            callback.reportAppOptOut(optOut);
        }
    }

    public boolean getAppOptOut() {
        return optOut;
    }
}
