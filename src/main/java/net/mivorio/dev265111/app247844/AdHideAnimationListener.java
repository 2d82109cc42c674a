/*
 * Sets a view to GONE once an animation on it ends. The view is held through a weak reference, so
 * a pending animation does not keep it, or its screen, from being collected.
 */
package net.mivorio.dev265111.app247844;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Hides the banner when its slide-out ends. Holds the view weakly, like DelayedAnimationStarter.
 */
final class AdHideAnimationListener implements Animation.AnimationListener {
    /**
     * Empty once the view has been collected; onAnimationEnd then does nothing.
     */
    private final WeakReference viewRef;

    AdHideAnimationListener(final View view) {
        this.viewRef = new WeakReference(view);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        final View v = (View) viewRef.get();
        if (v != null) {
            // GONE rather than INVISIBLE, so the slot gives up the banner's space.
            v.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
