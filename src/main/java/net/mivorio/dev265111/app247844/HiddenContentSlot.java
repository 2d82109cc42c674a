/*
 * AdBanner subclass that never produces anything: createView returns null, canShow, show and
 * populateView return false whatever the arguments, and getLayoutId reports 0; it holds no state.
 */
package net.mivorio.dev265111.app247844;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class HiddenContentSlot extends AdBanner {

    @Override
    public final View createView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected final boolean canShow() {
        return false;
    }

    @Override
    public final boolean show(Activity owner, ViewGroup container, SlotContext slot) {
        return false;
    }

    @Override
    protected final boolean populateView(View adView) {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }
}
