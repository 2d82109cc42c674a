package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the analytics SDK's tracker, under the name the app calls: what it would send is
 * kept in sent, one line a hit, and nothing is kept while the app is opted out.
 */
public final class bn {
    /**
     * "screenview NAME" or "event CATEGORY/ACTION/LABEL/VALUE", oldest first.
     */
    public final List<String> sent = Collections.synchronizedList(new ArrayList<String>());

    private final ap analytics;
    final String trackingId;
    private boolean anonymizeIp;
    private String appVersion;

    bn(ap analytics, String trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    public void a(boolean anonymizeIp) {
        this.anonymizeIp = anonymizeIp;
    }

    public void b(String appVersion) {
        this.appVersion = appVersion;
    }

    public void c(String screenName) {
        send("screenview " + screenName);
    }

    public void a(String category, String action, String label, Long value) {
        send("event " + category + "/" + action + "/" + label + "/" + value);
    }

    private void send(String hit) {
        if (!analytics.getAppOptOut()) {
            sent.add(hit);
        }
    }
}
