/*
 * InterstitialController whose isAdEnabled is false, so shouldShowInterstitial returns false
 * before reading preferences; loadAd and showAd do nothing.
 */
package net.mivorio.dev265111.app247844;

import android.app.Activity;

public final class DisabledAdInterstitial extends InterstitialController {

    @Override
    protected final boolean isAdEnabled() {
        return false;
    }

    @Override
    protected final boolean loadAd(Activity activity) {
        return false;
    }

    @Override
    protected final void showAd() {
    }
}
