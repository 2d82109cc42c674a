/*
 * Opt-out callback installed by PrimaryTracker.start. It stores the inverted flag as the
 * enable_analytics preference through the tracker's application context, and writes nothing while
 * that context is null.
 */
package net.mivorio.dev265111.app247844;

import com.google.analytics.tracking.android.GoogleAnalytics;

final class PrimaryTrackerOptOutListener implements GoogleAnalytics.AppOptOutCallback {
    final PrimaryTracker tracker;

    PrimaryTrackerOptOutListener(PrimaryTracker pt) {
        super();

        tracker = pt;
    }

    @Override
    public final void reportAppOptOut(boolean disableAnalytics) {
        Analytics.setAnalyticsEnabled(tracker.appContext, !disableAnalytics);
    }
}
