package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the analytics SDK's tracker singleton for activities, under the name the app calls:
 * its tracker's id is the app's package name; an activity that starts sends its screen view, and
 * when the last started activity stops the hits are dispatched.
 */
public final class n {
    private static final n instance = new n();

    private bn tracker;
    private int startedActivities;

    public static n a() {
        return instance;
    }

    /**
     * The tracker, null until a context is given.
     */
    public static bn b() {
        return instance.tracker;
    }

    public synchronized void a(Context context) {
        if (tracker == null) {
            tracker = ap.a(context).a(context.getPackageName());
        }
    }

    public synchronized void a(Activity activity) {
        a((Context) activity);
        startedActivities++;
        tracker.c(activity.getClass().getCanonicalName());
    }

    public synchronized void b(Activity activity) {
        if (--startedActivities == 0) {
            v.a().c();
        }
    }
}
