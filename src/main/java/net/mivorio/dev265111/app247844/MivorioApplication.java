/*
 * Registers itself for every activity's lifecycle, so screens carry no tracking or ad code of
 * their own.
 */
package net.mivorio.dev265111.app247844;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Joins every screen to Analytics and AdManager through its lifecycle: tracking starts when a
 * screen is created, its screen view goes out when it starts and tracking stops when it stops;
 * the ad networks follow create, resume and destroy.
 */
public final class MivorioApplication extends Application implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before any activity is created, so the very first screen is seen too.
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Dispatched from within the activity's super.onCreate, before a subclass sets its content
        // view.
        Analytics.startTracking(activity);
        AdManager.onCreateAds(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The simple class name is the screen name, so same-named classes in different packages
        // count as one screen.
        Analytics.trackScreenView(activity, activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Runs on every return to a screen, not only the first time it shows.
        AdManager.onResumeAds(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Analytics.stopTracking(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // A configuration change also destroys the activity, with a new create right after.
        AdManager.onDestroyAds(activity);
    }
}
