/*
 * Declares how a banner steps through ad networks: start over, then fill each next network's view.
 */
package net.mivorio.dev265111.app247844;

import android.view.View;

/**
 * Picks the ad network that a banner falls back to.
 */
interface AdFallbackHandler {
    void resetNetworkIndex();

    /**
     * Fills the next network's view in rootView.
     */
    void loadNextNetwork(View rootView);
}
