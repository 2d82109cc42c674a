/*
 * Pull-to-refresh header view that inflates its layout into itself and holds a label, an arrow
 * icon and a progress bar. Four state methods (pull, release, refreshing, reset) swap the label
 * and the icon and progress visibility. The arrow is flipped by two 150 ms rotations that keep
 * their end angle. Mode 2 shows an up arrow, any other mode a down arrow. The label setters only
 * store text, which appears at the next state call.
 */
package net.mivorio.dev265111.app247844;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class PullToRefreshHeader extends FrameLayout {

    private final TextView text;
    private final ImageView icon;
    private final ProgressBar progress;

    private final Animation flipUpAnimation;
    private final Animation flipDownAnimation;

    private String pullLabel;
    private String refreshingLabel;
    private String releaseLabel;

    public PullToRefreshHeader(Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel) {
        super(context);
        View header = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this);
        text = (TextView) header.findViewById(R.id.pull_to_refresh_text);
        icon = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
        progress = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);

        final Interpolator animationInterpolator = new LinearInterpolator();
        // Rotates around the icon's own centre from 0 to -180 degrees; fillAfter keeps the arrow
        // flipped until flipDownAnimation turns it back.
        flipUpAnimation = new RotateAnimation(0.0f, -180.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(animationInterpolator);
        flipUpAnimation.setDuration(150);
        flipUpAnimation.setFillAfter(true);

        flipDownAnimation = new RotateAnimation(-180.0f, 0.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(animationInterpolator);
        flipDownAnimation.setDuration(150);
        flipDownAnimation.setFillAfter(true);

        this.releaseLabel = releaseLabel;
        this.pullLabel = pullLabel;
        this.refreshingLabel = refreshingLabel;

        // Only mode 2 picks the up arrow; every other value falls to the down arrow.
        switch (mode) {
            case 2:
                icon.setImageResource(R.drawable.pulltorefresh_up_arrow);
                break;
            default:
                icon.setImageResource(R.drawable.pulltorefresh_down_arrow);
                break;
        }
    }

    /**
     * Restores the icon and hides the progress bar, undoing showRefreshingState; it does not reset
     * any rotation.
     */
    public final void showPullState() {
        text.setText(pullLabel);

        icon.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }

    /**
     * Clearing first restarts the flip from 0 degrees even if a previous animation is still
     * running.
     */
    public final void showReleaseState() {
        text.setText(releaseLabel);

        icon.clearAnimation();
        icon.startAnimation(flipUpAnimation);
    }

    /**
     * The icon becomes INVISIBLE rather than GONE, so it keeps its layout space while the progress
     * bar shows.
     */
    public final void showRefreshingState() {
        text.setText(refreshingLabel);

        icon.clearAnimation();
        icon.setVisibility(View.INVISIBLE);

        progress.setVisibility(View.VISIBLE);
    }

    /**
     * Flips the arrow back but leaves visibility alone, so after showRefreshingState the icon
     * stays hidden until showPullState.
     */
    public final void showResetState() {
        text.setText(pullLabel);

        icon.clearAnimation();
        icon.startAnimation(flipDownAnimation);
    }

    /**
     * Stores the label only; the text view changes at the next state method that uses it.
     */
    public final void setPullLabel(String pullLabel) {
        this.pullLabel = pullLabel;
    }

    public final void setRefreshingLabel(String refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    public final void setReleaseLabel(String releaseLabel) {
        this.releaseLabel = releaseLabel;
    }

    public final void setTextColor(int color) {
        text.setTextColor(color);
    }
}
