package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the analytics SDK's tracker singleton for activities: its tracker's id is the app's
 * package name; an activity that starts sends its screen view, and when the last started activity
 * stops the hits are dispatched.
 */
public final class EasyTracker {
    private static final EasyTracker instance = new EasyTracker();

    private Tracker tracker;
    private int startedActivities;

    public static EasyTracker getInstance() {
        return instance;
    }

    /**
     * The tracker, null until a context is given.
     */
    public static Tracker getTracker() {
        return instance.tracker;
    }

    public synchronized void setContext(Context context) {
        if (tracker == null) {
            // In this stub the tracking id is always the package name, unlike the SDK's
            // EasyTracker, which reads it from the ga_trackingId resource.
            tracker = GoogleAnalytics.getInstance(context).getTracker(context.getPackageName());
        }
    }

    public synchronized void activityStart(Activity activity) {
        setContext(activity);
        startedActivities++;
        tracker.sendView(activity.getClass().getCanonicalName());
    }

    public synchronized void activityStop(Activity activity) {
        if (--startedActivities == 0) {
            GAServiceManager.getInstance().dispatch();
        }
    }
}
