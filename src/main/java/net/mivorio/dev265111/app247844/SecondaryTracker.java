package net.mivorio.dev265111.app247844;

import android.content.Context;

/**
 * Singleton like PrimaryTracker, but start and sends check trackingEnabled, which is true.
 * sendingEnabled only decides whether the opt-out listener is installed.
 */
public final class SecondaryTracker {

    private com.google.analytics.tracking.android.ap tracker;
    private com.google.analytics.tracking.android.bn gaTracker;
    Context appContext;
    private static boolean sendingEnabled = false;
    private static boolean trackingEnabled = true;

    private SecondaryTracker() {
        // no public constructor
    }

    SecondaryTracker(byte unused) {
        this();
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
        // Read before appContext is assigned. appContext stays null until a start with a non-null
        // context, so only that call counts as the first.
        final boolean firstRun = (this.appContext == null);
        if (context != null && trackingEnabled) {
            appContext = context.getApplicationContext();
            tracker = com.google.analytics.tracking.android.ap.a(context);
            gaTracker = tracker.a("UA-XXXXXXXX-2");
            gaTracker.a(true);
            gaTracker.b("3.3.1");
        }
        // The listener is installed once and only while sendingEnabled is false. No
        // uncaught-exception reporter is set up here, unlike PrimaryTracker.
        if (firstRun && gaTracker != null && !sendingEnabled) {
            addOptOutListener(new SecondaryTrackerOptOutListener(this));

            com.google.analytics.tracking.android.v.a().a(300);
        }
    }

    public final void addOptOutListener(com.google.analytics.tracking.android.as listener) {
        if (tracker != null) {
            tracker.a(listener);
        }
    }

    public final void sendScreenView(String activityName) {
        if (gaTracker != null && trackingEnabled) {
            gaTracker.c(activityName);
        }
    }

    public final void sendEvent(String category, String action, String label, Long value) {
        if (gaTracker != null && trackingEnabled) {
            // the label defaults to the package name
            String gaJavaLabel = label;
            // Only a null label gets the package name; an empty label is sent as is.
            if (gaJavaLabel == null) {
                gaJavaLabel = "net.mivorio.dev265111.app247844";
            }

            gaTracker.a(category, action, gaJavaLabel, value);
        }
    }

    public final void setOptOut(boolean optOut) {
        if (tracker != null) {
            tracker.b(optOut);
        }
    }

    /**
     * The label is "" rather than null, so the event goes out with empty strings and value 0.
     */
    public final void sendPing() {
        sendEvent("", "", "", 0L);
    }
}
