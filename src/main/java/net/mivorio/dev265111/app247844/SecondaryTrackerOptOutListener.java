/*
 * Opt-out callback installed by SecondaryTracker.start. It saves the inverted flag as the
 * enable_analytics preference through the tracker's application context, and nothing is written
 * while that context is null.
 */
package net.mivorio.dev265111.app247844;

import com.google.analytics.tracking.android.GoogleAnalytics;

final class SecondaryTrackerOptOutListener implements GoogleAnalytics.AppOptOutCallback {
    final SecondaryTracker tracker;

    SecondaryTrackerOptOutListener(SecondaryTracker st) {
        super();

        tracker = st;
    }

    @Override
    public final void reportAppOptOut(boolean disableAnalytics) {
        Analytics.setAnalyticsEnabled(tracker.appContext, !disableAnalytics);
    }
}
