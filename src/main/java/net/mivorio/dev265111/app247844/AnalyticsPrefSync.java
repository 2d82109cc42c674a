package net.mivorio.dev265111.app247844;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;

/**
 * Copies an opt-out callback into both the stored "enable_analytics" flag and the checkbox, so the
 * two cannot disagree.
 */
final class AnalyticsPrefSync implements com.google.analytics.tracking.android.as {
    final SharedPreferences preferences;
    final CheckBoxPreference preference;

    AnalyticsPrefSync(SharedPreferences prefs, CheckBoxPreference pref) {
        super();

        preferences = prefs;
        preference = pref;
    }

    @Override
    public final void a(boolean disableAnalytics) {
        // The callback reports "disable" while the preference stores "enable", hence the
        // inversion.
        final boolean analyticsEnabled = !disableAnalytics;
        final SharedPreferences.Editor e = preferences.edit();
        e.putBoolean("enable_analytics", analyticsEnabled);
        e.commit();
        preference.setChecked(analyticsEnabled);
    }
}
