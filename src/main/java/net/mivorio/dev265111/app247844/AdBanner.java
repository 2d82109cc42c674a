/*
 * Base class for one ad network's banner. A subclass supplies a layout id, fills the inflated view
 * and decides whether it may show. show inflates the view through createView and adds it to a
 * parent. For the UP and DOWN slots, when auto-hide is on in AdSettings, show also schedules a
 * slide that moves the banner off its edge. AdManager uses the same layout id and populateView to
 * fill a fallback banner's view in place, and through that path canShow is never asked.
 */
package net.mivorio.dev265111.app247844;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class AdBanner {
    /**
     * createView calls getLayoutId before it checks canShow, so getLayoutId runs even for a banner
     * that will not show.
     */
    protected abstract int getLayoutId();

    protected abstract boolean populateView(View view);

    protected abstract boolean canShow();

    protected void onCreate(Activity activity) {
    }

    protected void onResume(Activity activity) {
    }

    protected void onDestroy(Activity activity) {
    }

    /**
     * AdManager sets this to true, along with adManager, when it picks this banner as a fallback.
     */
    boolean shown = false;
    /**
     * Handler that picks the next ad network when this one is used as a fallback.
     */
    AdFallbackHandler adManager;

    /**
     * Returns null when canShow() is false or inflater is null. The view is inflated with no
     * parent, and the boolean from populateView is ignored, so a view is returned even when
     * filling it fails.
     */
    public View createView(LayoutInflater inflater) {
        View view = null;
        int layoutId = getLayoutId();

        if (canShow() && inflater != null) {
            view = inflater.inflate(layoutId, null);
            if (view != null) {
                populateView(view);
            }
        }
        return view;
    }

    /**
     * Returns true as soon as a view has been added to parent, whatever the slot. A null activity
     * or parent, or a null view from createView, adds nothing and returns false.
     */
    public boolean show(final Activity activity, final ViewGroup parent, final SlotContext slot) {
        boolean isShown = false;
        if (activity != null && parent != null) {
            final LayoutInflater inflater = activity.getLayoutInflater();
            final View view = createView(inflater);
            if (view != null) {
                parent.addView(view);
                switch (slot) {
                    case UP:
                        if(AdSettings.isAutoHideEnabled(activity)) {
                            // new Handler() binds to the calling thread's Looper, so show must run
                            // on a thread that has one, normally the UI thread.
                            final Handler startHandler = new Handler();

                            // A Y delta of -1.00 relative to the view slides the banner up by its
                            // own full height, off the top edge.
                            final Animation hideAnimation = new TranslateAnimation(
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, -1.00f
                            );
                            hideAnimation.setDuration(500L);
                            hideAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
                            hideAnimation.setAnimationListener(new AdHideAnimationListener(view));

                            // After 20000 ms the starter runs the 500 ms slide, unless the view
                            // has been collected or set to GONE in the meantime.
                            startHandler.postDelayed(new DelayedAnimationStarter(view, hideAnimation), 20000L);
                        }
                        break;
                    case DOWN:
                        if(AdSettings.isAutoHideEnabled(activity)) {
                            final Handler startHandler = new Handler();

                            // A Y delta of +1.00 slides the banner down by its own height, off the
                            // bottom edge.
                            final Animation hideAnimation = new TranslateAnimation(
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 1.00f
                            );
                            hideAnimation.setDuration(500L);
                            hideAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
                            hideAnimation.setAnimationListener(new AdHideAnimationListener(view));

                            startHandler.postDelayed(new DelayedAnimationStarter(view, hideAnimation), 20000L);
                        }
                        break;
                    // Any other slot keeps the banner in place with no auto-hide.
                    default:
                        break;
                }
                isShown = true;
            }
        }
        return isShown;
    }
}
