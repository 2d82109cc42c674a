/*
 * Opt-out callback that copies the tracker's reported state into both the stored enable_analytics
 * key and the checkbox, so the two stay the same. The flag is inverted: true from the tracker
 * means opted out, which is stored and shown as unchecked.
 */
package net.mivorio.dev265111.app247844;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;

import com.google.analytics.tracking.android.GoogleAnalytics;

final class AnalyticsPrefSync implements GoogleAnalytics.AppOptOutCallback {
    final SharedPreferences preferences;
    final CheckBoxPreference preference;

    AnalyticsPrefSync(SharedPreferences prefs, CheckBoxPreference pref) {
        super();

        preferences = prefs;
        preference = pref;
    }

    @Override
    public final void reportAppOptOut(boolean disableAnalytics) {
        final boolean analyticsEnabled = !disableAnalytics;
        final SharedPreferences.Editor e = preferences.edit();
        e.putBoolean("enable_analytics", analyticsEnabled);
        e.commit();
        preference.setChecked(analyticsEnabled);
    }
}
