/*
 * Animates a header scroll from fromY to toY over 190 ms by reposting itself to a Handler every 16
 * ms and passing each interpolated position to target.setHeaderScroll. The first run only records
 * the start time, and cancel stops further reposts.
 */
package net.mivorio.dev265111.app247844;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class HeaderScroller implements Runnable {

    final PullToRefreshBase target;

    private final Handler handler;
    private final Interpolator interpolator;

    private final int fromY;
    private final int toY;

    private boolean running;
    private long startTime;
    private int currentY;

    public HeaderScroller(PullToRefreshBase target, Handler handler, int fromY, int toY) {
        this.target = target;
        this.running = true;
        this.startTime = -1;
        this.currentY = -1;

        this.handler = handler;
        this.fromY = fromY;
        this.toY = toY;
        this.interpolator = new AccelerateDecelerateInterpolator();
    }

    public final void cancel() {
        running = false;
        handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        long normalizedTime;
        // The first pass only stamps the clock, so the first scroll update comes about 16 ms
        // later.
        if (startTime == -1) {
            startTime = System.currentTimeMillis();
        } else {
            // progress in thousandths over a 190 ms scroll
            normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / 190;
            // Clamping to 1000 makes the last step land exactly on toY, which stops the repost
            // loop below.
            normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

            // Example: fromY 0, toY -100, 95 ms elapsed gives 500, interpolation 0.5, deltaY
            // round(100 × 0.5) = 50, so currentY is -50.
            final int deltaY = Math.round((fromY - toY) * interpolator.getInterpolation(normalizedTime / 1000f));
            currentY = fromY - deltaY;
            target.setHeaderScroll(currentY);
        }

        // Reposting continues until the target position is reached or cancel clears running.
        if (running && (toY != currentY)) {
            handler.postDelayed(this, 16);
        }
    }
}
