/*
 * Static front for up to three analytics back ends: EasyTracker, PrimaryTracker and
 * SecondaryTracker. Each tracking call goes to every back end whose flag is set. The user's choice
 * is kept under the enable_analytics key of the default shared preferences. setupPreferences links
 * that key, its checkbox and one tracker's opt-out state, so a change in any of them reaches the
 * others.
 */
package net.mivorio.dev265111.app247844;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.google.analytics.tracking.android.EasyTracker;

public final class Analytics {
    /**
     * With the initial values, calls reach EasyTracker and SecondaryTracker but not
     * PrimaryTracker.
     */
    private static boolean analyticsEnabled = true;
    private static boolean trackerOneEnabled = false;
    private static boolean trackerTwoEnabled = true;


    /**
     * Pairs with trackScreenView. EasyTracker gets activityStop, while the other trackers only
     * send a ping event with empty fields.
     */
    static void stopTracking(Activity activity) {
        if (analyticsEnabled) {
            EasyTracker.getInstance().activityStop(activity);
        }

        if (trackerOneEnabled) {
            PrimaryTracker.getInstance().sendPing();
        }
        if (trackerTwoEnabled) {
            SecondaryTracker.getInstance().sendPing();
        }
    }

    /**
     * EasyTracker receives the activity through activityStart and ignores name. The other enabled
     * trackers send name as a screen view.
     */
    static void trackScreenView(Activity activity, String name) {
        if (analyticsEnabled) {
            EasyTracker.getInstance().activityStart(activity);
        }

        if (trackerOneEnabled) {
            PrimaryTracker.getInstance().sendScreenView(name);
        }
        if (trackerTwoEnabled) {
            SecondaryTracker.getInstance().sendScreenView(name);
        }
    }

    /**
     * Must run before the other calls. PrimaryTracker and SecondaryTracker send nothing until
     * start has created their Tracker.
     */
    static void startTracking(Context context) {
        if (analyticsEnabled) {
            EasyTracker.getInstance().setContext(context);
        }

        if (trackerOneEnabled) {
            PrimaryTracker.getInstance().start(context);
        }
        if (trackerTwoEnabled) {
            SecondaryTracker.getInstance().start(context);
        }
    }

    /**
     * Writes the same key the preference checkbox uses. commit() writes synchronously, and a null
     * context writes nothing.
     */
    static void setAnalyticsEnabled(Context context, boolean enabled) {
        if (context != null) {
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (prefs != null) {
                SharedPreferences.Editor edit = prefs.edit();
                edit.putBoolean("enable_analytics", enabled);
                edit.commit();
            }
        }
    }

    /**
     * The analytics screen is added only when some back end is enabled. The sync and change
     * listener are attached to one tracker only: PrimaryTracker wins when both are enabled. When
     * only EasyTracker is enabled, the checkbox gets no listener.
     */
    static void setupPreferences(SherlockPreferenceActivity prefsActivity) {
        if (isEnabled()) {
            prefsActivity.addPreferencesFromResource(R.xml.analytics_prefs);

            CheckBoxPreference enableAnalyticsPref = (CheckBoxPreference) prefsActivity.findPreference("enable_analytics");
            if (enableAnalyticsPref != null) {
                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(prefsActivity);
                if (prefs != null) {
                    // Keeps the stored key and the checkbox in line with the opt-out state the
                    // tracker reports.
                    AnalyticsPrefSync sync = new AnalyticsPrefSync(prefs, enableAnalyticsPref);

                    if (trackerOneEnabled) {
                        PrimaryTracker.getInstance().addOptOutListener(sync);
                        enableAnalyticsPref.setOnPreferenceChangeListener(new TrackerPrefListener());
                    } else if (trackerTwoEnabled) {
                        SecondaryTracker.getInstance().addOptOutListener(sync);
                        enableAnalyticsPref.setOnPreferenceChangeListener(new SecondaryTrackerPrefListener());
                    }
                }
            }
        }
    }

    /**
     * Only EasyTracker receives page views. The other trackers never see them.
     */
    static void trackPageView(String page) {
        if (analyticsEnabled) {
            EasyTracker.getTracker().sendView(page);
        }
    }

    /**
     * Reaches EasyTracker only. logEvent is the call that reaches all three back ends.
     */
    static void trackEvent(String category, String action) {
        if (analyticsEnabled) {
            EasyTracker.getTracker().sendEvent(category, action, null, null);
        }
    }

    static boolean isEnabled() {
        return analyticsEnabled || trackerOneEnabled || trackerTwoEnabled;
    }

    static void logAdMobClick() {
        logEvent("AdMob", "Clicked");
    }

    static void sendTrackerOneEvent(String category, String action) {
        if (trackerOneEnabled) PrimaryTracker.getInstance().sendEvent(category, action, null, null);
    }

    /**
     * Returns false for a null context, but true when the key has never been written, so analytics
     * counts as on by default.
     */
    static boolean isAnalyticsEnabled(Context context) {
        boolean isEnabled = false;
        if (context != null) {
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (prefs != null) {
                isEnabled = prefs.getBoolean("enable_analytics", true);
            }
        }
        return isEnabled;
    }

    static void logAdMobReceived() {
        logEvent("AdMob", "Received");
    }

    static void sendTrackerTwoEvent(String category, String action) {
        if (trackerTwoEnabled) {
            SecondaryTracker.getInstance().sendEvent(category, action, null, null);
        }
    }

    static void logAdMobFailure() {
        logEvent("AdMob", "Failed (Nothing Received)");
    }

    /**
     * PrimaryTracker and SecondaryTracker replace the null label with the package name before
     * sending.
     */
    static void logEvent(String category, String action) {
        Analytics.trackEvent(category, action);
        sendTrackerOneEvent(category, action);
        sendTrackerTwoEvent(category, action);
    }
}
