/*
 * Singleton wrapper around a Google Analytics Tracker. start creates the tracker, and the send
 * methods pass through only while it exists and sendingEnabled is set. While sendingEnabled is
 * false, start leaves gaTracker null, so the first-run setup and every send are skipped. On the
 * first start that does create a tracker, it registers an opt-out listener, sets the dispatch
 * period and installs an ExceptionReporter as the default uncaught-exception handler.
 */
package net.mivorio.dev265111.app247844;

import android.content.Context;

import com.google.analytics.tracking.android.ExceptionReporter;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

public final class PrimaryTracker {

    private GoogleAnalytics analytics;
    private Tracker gaTracker;
    Context appContext;
    private static boolean sendingEnabled = false;

    PrimaryTracker() {
        // no public constructor
    }

    public static PrimaryTracker getInstance() {
        return PrimaryTrackerHolder.instance;
    }

    /**
     * Starts the tracker; the opt-out listener and exception reporter are installed on the first call.
     *
     * @param context
     */
    public final void start(Context context) {
        // Read before appContext is assigned below. It stays true until a start call with sending
        // enabled stores the application context.
        final boolean firstRun = (this.appContext == null);
        if (context != null && sendingEnabled) {
            // The application context rather than the passed one, so the singleton does not hold
            // an activity.
            appContext = context.getApplicationContext();
            analytics = GoogleAnalytics.getInstance(context);
            gaTracker = analytics.getTracker("UA-XXXXXXXX-1");
            gaTracker.setAnonymizeIp(true);
            gaTracker.setAppVersion("3.3.1");
        }
        if (firstRun && gaTracker != null) {
            // Registered once, so the stored enable_analytics key follows the opt-out state the
            // library reports.
            addOptOutListener(new PrimaryTrackerOptOutListener(this));

            // Queued hits are dispatched every 300 seconds.
            GAServiceManager.getInstance().setDispatchPeriod(300);
            // The reporter receives the current default handler, which it replaces on the next
            // line.
            final ExceptionReporter exceptionReporter =
                    new ExceptionReporter(gaTracker,
                            GAServiceManager.getInstance(),
                            Thread.getDefaultUncaughtExceptionHandler(), appContext);
            Thread.setDefaultUncaughtExceptionHandler(exceptionReporter);
        }
    }

    /**
     * Does nothing before start has created analytics.
     */
    public final void addOptOutListener(GoogleAnalytics.AppOptOutCallback listener) {
        if (analytics != null) {
            analytics.requestAppOptOut(listener);
        }
    }

    public final void sendScreenView(String activityName) {
        if (gaTracker != null && sendingEnabled) {
            gaTracker.sendView(activityName);
        }
    }

    public final void sendEvent(String category, String action, String label, Long value) {
        if (gaTracker != null && sendingEnabled) {
            // the label defaults to the package name
            String gaJavaLabel = label;
            if (gaJavaLabel == null) {
                gaJavaLabel = "net.mivorio.dev265111.app247844";
            }

            gaTracker.sendEvent(category, action, gaJavaLabel, value);
        }
    }

    public final void setOptOut(boolean optOut) {
        if (analytics != null) {
            analytics.setAppOptOut(optOut);
        }
    }

    /**
     * Sends empty category, action and label with value 0. The empty label is kept, because only
     * null is replaced.
     */
    public final void sendPing() {
        sendEvent("", "", "", 0L);
    }
}
