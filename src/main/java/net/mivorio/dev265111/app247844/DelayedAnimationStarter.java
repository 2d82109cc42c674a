/*
 * Runnable posted with a delay to start a view animation later. It holds the view weakly, so a
 * pending post does not keep a removed view alive. When run, it starts the animation only if the
 * view still exists, the animation is non-null and the view is not GONE.
 */
package net.mivorio.dev265111.app247844;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class DelayedAnimationStarter implements Runnable {
    private final WeakReference<View> viewRef;
	private final Animation animation;
	
	public DelayedAnimationStarter(final View view, final Animation animation) {
		super();
		
		this.viewRef = new WeakReference<View>(view);
		this.animation = animation;
	}
	
	@Override
	public final void run() {
        final View v = viewRef.get();

        if (v != null && animation != null && v.getVisibility() != View.GONE) {
            v.startAnimation(animation);
        }
    }
}
