/*
 * Reads the banner auto-hide switch from the app's default shared preferences.
 */
package net.mivorio.dev265111.app247844;

import android.app.Activity;
import android.preference.PreferenceManager;

final class AdSettings {

    /**
     * The "ad_auto_hide" setting; unset, it is ad_auto_hide_default from resources.
     */
    static boolean isAutoHideEnabled(Activity activity) {
        // The resource default applies only while the key was never written, so a stored false
        // beats a true default.
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("ad_auto_hide",
                activity.getResources().getBoolean(R.bool.ad_auto_hide_default));
    }
}
