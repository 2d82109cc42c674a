/*
 * Base class for interstitial handlers. shouldShowInterstitial gates loading with a private
 * SharedPreferences file. When the stored expiration time has passed, or none is stored and it
 * reads as -1, it calls loadAd, pushes the expiration ten minutes ahead, stores a random event
 * count and returns true; otherwise it returns false. Subclasses supply isAdEnabled, loadAd and
 * showAd.
 */
package net.mivorio.dev265111.app247844;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

public abstract class InterstitialController {
    boolean enabled = true;

    protected abstract boolean isAdEnabled();

    protected abstract boolean loadAd(Activity context);

    protected abstract void showAd();

    public final boolean shouldShowInterstitial(Activity context) {
        if (context == null) return false;
        if (!isAdEnabled()) return false;

        SharedPreferences preferences =
                context.getSharedPreferences("net.mivorio.dev265111.app247844.interstitial", Context.MODE_PRIVATE);
        long expiration = preferences.getLong("interstitialAdExpiration", -1);
        // Example: expiration stored as T + 600000 ms; a call at T + 300000 returns false, and one
        // at T + 600001 loads again.
        if (System.currentTimeMillis() > expiration) {
            loadAd(context);

            preferences = context.getSharedPreferences("net.mivorio.dev265111.app247844.interstitial", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("interstitialAdExpiration", System.currentTimeMillis() + 10 * 60 * 1000);
            editor.commit();

            // nextInt(3) yields 0 to 2, so the stored count is 2, 3 or 4.
            int startEventCount = new Random().nextInt(3) + 2;
            preferences = context.getSharedPreferences("net.mivorio.dev265111.app247844.interstitial", Context.MODE_PRIVATE);
            editor = preferences.edit();
            editor.putInt("interstitialAdEventCount", startEventCount);
            editor.commit();
            return true;
        } else {
            return false;
        }
    }
}
