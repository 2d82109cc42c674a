package net.mivorio.dev265111.app247844;

final class PrimaryTrackerOptOutListener implements com.google.analytics.tracking.android.as {
    final PrimaryTracker tracker;

    PrimaryTrackerOptOutListener(PrimaryTracker pt) {
        super();

        tracker = pt;
    }

    @Override
    public final void a(boolean disableAnalytics) {
        // Stores the inverted flag. If start never set appContext, setAnalyticsEnabled gets null
        // and writes nothing.
        Analytics.setAnalyticsEnabled(tracker.appContext, !disableAnalytics);
    }
}
