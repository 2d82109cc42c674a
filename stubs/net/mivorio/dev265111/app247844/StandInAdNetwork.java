/*
 * Every subclass shows one fixed placeholder layout and always reports success.
 */
package net.mivorio.dev265111.app247844;

import android.view.View;

/**
 * Stand-in for the ad networks' SDKs, which are not rebuilt here: its banner is a plain
 * placeholder, the word "Ad" on a solid colour (layout ad_placeholder), and it does nothing else.
 */
abstract class StandInAdNetwork extends AdBanner {

    @Override
    protected final int getLayoutId() {
        return R.layout.ad_placeholder;
    }

    @Override
    protected final boolean populateView(View view) {
        return true;
    }

    @Override
    protected final boolean canShow() {
        return true;
    }
}
