package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's analytics instance, under the name the app calls: one tracker
 * per tracking id, the app-wide opt-out flag and the callbacks told of it. Nothing leaves the
 * device.
 */
public final class ap {
    private static ap instance;

    private final Map<String, bn> trackers = new HashMap<String, bn>();
    private final List<as> optOutCallbacks = new ArrayList<as>();
    private volatile boolean optOut;

    public static synchronized ap a(Context context) {
        if (instance == null) {
            instance = new ap();
        }
        return instance;
    }

    /**
     * The tracker for a tracking id, made on first use.
     */
    public synchronized bn a(String trackingId) {
        bn tracker = trackers.get(trackingId);
        if (tracker == null) {
            tracker = new bn(this, trackingId);
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }

    public synchronized void a(as callback) {
        optOutCallbacks.add(callback);
    }

    /**
     * Sets the opt-out flag, which stops every tracker sending, and tells the callbacks.
     */
    public void b(boolean optOut) {
        this.optOut = optOut;
        for (as callback : new ArrayList<as>(optOutCallbacks)) {
            callback.a(optOut);
        }
    }

    public boolean getAppOptOut() {
        return optOut;
    }
}
