/*
 * Keeps one static slot per ad network and forwards the activity's create, resume and destroy
 * calls to every slot that holds an instance. It also acts as the AdFallbackHandler given to
 * banners. loadNextNetwork asks getNextFallbackNetwork for a banner, gets that banner's view from
 * the root view through AdViewHelper by its layout id, and fills it with populateView. The
 * fallback position is the static currentNetworkIndex, which every instance shares.
 * resetNetworkIndex sets it to 0, and each lookup moves it forward by one before searching up to
 * MAX_NETWORK_INDEX.
 */
package net.mivorio.dev265111.app247844;

import android.app.Activity;
import android.view.View;

public final class AdManager implements AdFallbackHandler {


    private static final boolean leadBoltEnabled = false;
    private static final boolean secondaryFlag = false;

    /**
     * These slots are private and only assigned inside this class. leadBoltNetwork is created on
     * demand in getNextFallbackNetwork, and the others keep their null start value, so the
     * lifecycle methods skip them.
     */
    private static PrimaryAdNetwork primaryNetwork = null;
    private static SecondaryAdNetwork secondaryNetwork = null;
    private static TertiaryAdNetwork tertiaryNetwork = null;
    private static QuaternaryAdNetwork quaternaryNetwork = null;
    private static LeadBoltAdNetwork leadBoltNetwork = null;
    private static FallbackAdNetwork fallbackNetwork = null;
    private static SeventhAdNetwork seventhNetwork = null;
    private static EighthAdNetwork eighthNetwork = null;

    private static int networkIndex1 = -1;
    private static int networkIndex2 = -1;
    private static int networkIndex3 = -1;
    private static int networkIndex4 = -1;
    private static int networkIndex5 = 0;
    private static int networkIndex6 = -1;
    private static int networkIndex7 = -1;
    private static int networkIndex8 = -1;
    private static int networkIndex9 = -1;
    private static int networkIndex10 = -1;
    private static int networkIndex11 = -1;
    private static int networkIndex12 = -1;
    private static int networkIndex13 = -1;
    private static int networkIndex14 = -1;
    private static int networkIndex15 = -1;
    private static int networkIndex16 = -1;
    private static boolean initialized = false;
    // highest fallback index that is tried
    private final static int MAX_NETWORK_INDEX = Math.max(leadBoltEnabled ? 1 : 0, 7);

    /**
     * Forwards onCreate to each slot that holds an instance, in a fixed order from primary to
     * eighth.
     */
    static void onCreateAds(Activity activity) {
        if (primaryNetwork != null)
            primaryNetwork.onCreate(activity);
        if (secondaryNetwork != null)
            secondaryNetwork.onCreate(activity);
        if (tertiaryNetwork != null)
            tertiaryNetwork.onCreate(activity);
        if (quaternaryNetwork != null)
            quaternaryNetwork.onCreate(activity);
        if (leadBoltNetwork != null)
            leadBoltNetwork.onCreate(activity);
        if (fallbackNetwork != null)
            fallbackNetwork.onCreate(activity);
        if (seventhNetwork != null)
            seventhNetwork.onCreate(activity);
        if (eighthNetwork != null)
            eighthNetwork.onCreate(activity);
    }

    // only reads each network slot; nothing is released here
    static void clearNetworks() {
        if (primaryNetwork != null) {
            PrimaryAdNetwork network = primaryNetwork;
        }
        if (secondaryNetwork != null) {
            SecondaryAdNetwork network = secondaryNetwork;
        }
        if (tertiaryNetwork != null) {
            TertiaryAdNetwork network = tertiaryNetwork;
        }
        if (quaternaryNetwork != null) {
            QuaternaryAdNetwork network = quaternaryNetwork;
        }
        if (leadBoltNetwork != null) {
            LeadBoltAdNetwork network = leadBoltNetwork;
        }
        if (fallbackNetwork != null) {
            FallbackAdNetwork network = fallbackNetwork;
        }
        if (seventhNetwork != null) {
            SeventhAdNetwork network = seventhNetwork;
        }
        if (eighthNetwork != null) {
            EighthAdNetwork network = eighthNetwork;
        }
    }

    /**
     * Same order and null checks as onCreateAds, forwarding onResume.
     */
    static void onResumeAds(Activity activity) {
        if (primaryNetwork != null)
            primaryNetwork.onResume(activity);
        if (secondaryNetwork != null)
            secondaryNetwork.onResume(activity);
        if (tertiaryNetwork != null)
            tertiaryNetwork.onResume(activity);
        if (quaternaryNetwork != null)
            quaternaryNetwork.onResume(activity);
        if (leadBoltNetwork != null)
            leadBoltNetwork.onResume(activity);
        if (fallbackNetwork != null)
            fallbackNetwork.onResume(activity);
        if (seventhNetwork != null)
            seventhNetwork.onResume(activity);
        if (eighthNetwork != null)
            eighthNetwork.onResume(activity);
    }

    /**
     * Same order and null checks as onCreateAds, forwarding onDestroy. The instances stay in their
     * slots afterwards.
     */
    static void onDestroyAds(Activity activity) {
        if (primaryNetwork != null)
            primaryNetwork.onDestroy(activity);
        if (secondaryNetwork != null)
            secondaryNetwork.onDestroy(activity);
        if (tertiaryNetwork != null)
            tertiaryNetwork.onDestroy(activity);
        if (quaternaryNetwork != null)
            quaternaryNetwork.onDestroy(activity);
        if (leadBoltNetwork != null)
            leadBoltNetwork.onDestroy(activity);
        if (fallbackNetwork != null)
            fallbackNetwork.onDestroy(activity);
        if (seventhNetwork != null)
            seventhNetwork.onDestroy(activity);
        if (eighthNetwork != null)
            eighthNetwork.onDestroy(activity);
    }

    /**
     * With a null rootView it returns null and leaves the index unchanged. Otherwise the shared
     * index moves forward by one even when nothing is found. After resetNetworkIndex, the first
     * call scans 1..7, the next scans 2..7, and so on.
     */
    private AdBanner getNextFallbackNetwork(View rootView) {
        AdBanner nextNetwork = null;
        if (rootView != null) {
            // continue after the last index that was tried
            final int startIndex = currentNetworkIndex + 1;
            currentNetworkIndex = startIndex;

            for (int i = currentNetworkIndex; i <= MAX_NETWORK_INDEX; i++) {
                // LeadBolt is only picked when it is enabled in this build
                if (leadBoltEnabled && i == -1) {
                    if (leadBoltNetwork == null) {
                        // Created on first selection and reused afterwards, because the slot is
                        // static.
                        leadBoltNetwork = new LeadBoltAdNetwork();
                    }
                    nextNetwork = leadBoltNetwork;
                    break;
                }
            }

            if (nextNetwork != null) {
                // Links the banner back to this manager so it can ask for the next fallback, and
                // marks it as shown.
                nextNetwork.adManager = this;
                nextNetwork.shown = true;
            }
        }

        return nextNetwork;
    }

    /**
     * Static, so every AdManager instance shares one fallback position. It starts at 0, the same
     * value resetNetworkIndex sets.
     */
    private static int currentNetworkIndex;

    /**
     * resets the fallback index.
     */
    @Override
    public final void resetNetworkIndex() {
        currentNetworkIndex = 0;
    }

    /**
     * Fills a view that AdViewHelper.getAdView returns for the chosen banner's layout id within
     * rootView. No view is inflated here. When no banner is chosen, or no view is returned,
     * nothing changes.
     */
    @Override
    public final void loadNextNetwork(View rootView) {
        if (rootView != null) {
            final AdBanner network = getNextFallbackNetwork(rootView);
            if (network != null) {
                final View view = AdViewHelper.getAdView(rootView, network.getLayoutId());
                if (view != null) {
                    network.populateView(view);
                }
            }
        }
    }
}
