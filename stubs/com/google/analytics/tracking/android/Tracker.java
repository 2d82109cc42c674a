/*
 * Records each hit as a text line in sent instead of sending it.
 */
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the analytics SDK's tracker: what it would send is kept in sent, one line a hit, and
 * nothing is kept while the app is opted out.
 */
public final class Tracker {
    /**
     * "screenview NAME" or "event CATEGORY/ACTION/LABEL/VALUE", oldest first.
     */
    public final List<String> sent = Collections.synchronizedList(new ArrayList<String>());

    private final GoogleAnalytics analytics;
    final String trackingId;
    private boolean anonymizeIp;
    private String appVersion;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    /**
     * Only stored here: unlike the real tracker, later hits never carry anonymizeIp or appVersion.
     */
    public void setAnonymizeIp(boolean anonymizeIp) {
        this.anonymizeIp = anonymizeIp;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void sendView(String screenName) {
        send("screenview " + screenName);
    }

    public void sendEvent(String category, String action, String label, Long value) {
        send("event " + category + "/" + action + "/" + label + "/" + value);
    }

    private void send(String hit) {
        if (!analytics.getAppOptOut()) {
            sent.add(hit);
        }
    }
}
