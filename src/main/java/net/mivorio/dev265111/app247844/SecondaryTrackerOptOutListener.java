package net.mivorio.dev265111.app247844;

final class SecondaryTrackerOptOutListener implements com.google.analytics.tracking.android.as {
    final SecondaryTracker tracker;

    SecondaryTrackerOptOutListener(SecondaryTracker st) {
        super();

        tracker = st;
    }

    @Override
    public final void a(boolean disableAnalytics) {
        // Stores the inverted flag. A null appContext makes setAnalyticsEnabled write nothing.
        Analytics.setAnalyticsEnabled(tracker.appContext, !disableAnalytics);
    }
}
