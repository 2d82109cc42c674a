/*
 * Runs when the analytics checkbox changes and applies the new value as PrimaryTracker's opt-out.
 * The steps follow the same order as the SecondaryTracker listener.
 */
package net.mivorio.dev265111.app247844;

import android.preference.Preference;

import com.google.analytics.tracking.android.GAServiceManager;

final class TrackerPrefListener implements Preference.OnPreferenceChangeListener {
    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // The checkbox value arrives as a Boolean, and unchecked means disable.
        final boolean disableAnalytics = !(Boolean) newValue;
        // The disable event is logged and dispatched before opting out, so it is still sent.
        if (disableAnalytics) {
            Analytics.logEvent("Analytics", "Disabled in Prefs");

            GAServiceManager.getInstance().dispatch();
        }

        PrimaryTracker.getInstance().setOptOut(disableAnalytics);

        if (!disableAnalytics) {
            Analytics.logEvent("Analytics", "Enabled in Prefs");
        }

        // Returning true lets the preference persist the new value.
        return true;
    }
}
