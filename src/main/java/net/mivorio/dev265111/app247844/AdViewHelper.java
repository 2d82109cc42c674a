/*
 * Finds a network's banner view under rootView, using the layout id as the view id.
 */
package net.mivorio.dev265111.app247844;

import android.view.View;

final class AdViewHelper {

    /**
     * The view in rootView with the network's layout id as its id, or null.
     */
    static View getAdView(View rootView, int layoutId) {
        return rootView.findViewById(layoutId);
    }
}
