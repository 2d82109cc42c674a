/*
 * Singleton wrapper around a second Google Analytics Tracker. It matches PrimaryTracker with two
 * differences: trackingEnabled gates creation and sending, and no exception reporter is installed.
 * With the initial flags, the first start with a non-null context creates the tracker, registers
 * the opt-out listener and sets a 300 second dispatch period. Send calls before that do nothing.
 */
package net.mivorio.dev265111.app247844;

import android.content.Context;

import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

public final class SecondaryTracker {

    private GoogleAnalytics analytics;
    private Tracker gaTracker;
    Context appContext;
    private static boolean sendingEnabled = false;
    /**
     * Gates tracker creation and every send. sendingEnabled only gates the first-run setup below.
     */
    private static boolean trackingEnabled = true;

    SecondaryTracker() {
        // no public constructor
    }

    public static SecondaryTracker getInstance() {
        return SecondaryTrackerHolder.instance;
    }

    /**
     * Starts the tracker; the opt-out listener is installed on the first call.
     *
     * @param context
     */
    public final void start(Context context) {
        // Read before appContext is set below, so it is true only for the first start that
        // receives a context.
        final boolean firstRun = (this.appContext == null);
        if (context != null && trackingEnabled) {
            appContext = context.getApplicationContext();
            analytics = GoogleAnalytics.getInstance(context);
            gaTracker = analytics.getTracker("UA-XXXXXXXX-2");
            gaTracker.setAnonymizeIp(true);
            gaTracker.setAppVersion("3.3.1");
        }
        // The setup runs only while sendingEnabled is false, the reverse of PrimaryTracker's gate.
        if (firstRun && gaTracker != null && !sendingEnabled) {
            addOptOutListener(new SecondaryTrackerOptOutListener(this));

            GAServiceManager.getInstance().setDispatchPeriod(300);
        }
    }

    public final void addOptOutListener(GoogleAnalytics.AppOptOutCallback listener) {
        if (analytics != null) {
            analytics.requestAppOptOut(listener);
        }
    }

    public final void sendScreenView(String activityName) {
        if (gaTracker != null && trackingEnabled) {
            gaTracker.sendView(activityName);
        }
    }

    public final void sendEvent(String category, String action, String label, Long value) {
        if (gaTracker != null && trackingEnabled) {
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
     * Sends empty category, action and label with value 0. An empty label is not replaced.
     */
    public final void sendPing() {
        sendEvent("", "", "", 0L);
    }
}
