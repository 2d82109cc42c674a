/*
 * Runs the dashboard and feed screens under Robolectric with frames tied to the looper clock, so
 * the banner's timed slide can be watched step by step. It checks that the banner stays put until
 * 20 s, then slides toward its own edge and ends GONE. It also checks that a banner already
 * hidden, or shown with auto-hide off, is not animated.
 */
package net.mivorio.dev265111.app247844;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {

    /**
     * Advances the main looper's clock and runs whatever falls due, frames included while the
     * choreographer is paused.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static View banner(Activity activity) {
        final ViewGroup slot = (ViewGroup) activity.findViewById(R.id.ad_slot);
        // Exactly one view in the slot, showing the text Ad, is what the test takes as the banner.
        assertEquals(1, slot.getChildCount());
        assertEquals("Ad", ((TextView) slot.getChildAt(0)).getText().toString());
        return slot.getChildAt(0);
    }

    /**
     * Waits out the 20 s, checks the banner then slides and is gone when the slide ends, and
     * returns how far it had moved half way.
     */
    private static float slideOut(View banner) throws Exception {
        // At 100 ms short of 20 s, the slide must not have started yet.
        idleFor(19900);
        assertNull(banner.getAnimation());
        // Polls with Waits.until until the slide has started.
        Waits.until(() -> banner.getAnimation() != null && banner.getAnimation().hasStarted());
        final Animation slide = banner.getAnimation();
        final Transformation halfWay = new Transformation();
        // Samples the slide 250 ms after its start without advancing the clock.
        slide.getTransformation(slide.getStartTime() + 250, halfWay);
        final float[] matrix = new float[9];
        halfWay.getMatrix().getValues(matrix);

        Waits.until(() -> banner.getVisibility() == View.GONE);
        // The vertical translation: negative means the banner moved up, positive means down.
        return matrix[Matrix.MTRANS_Y];
    }

    @Before
    public void framesFollowTheClock() {
        // else a started animation runs to its end at once
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void dashboardBannerSlidesUpAndFeedBannerSlidesDown() throws Exception {
        final View top = banner(Robolectric.setupActivity(DashboardActivity.class));
        // The dashboard's slot is UP, so its banner must move up.
        assertTrue(slideOut(top) < 0);

        final View bottom = banner(Robolectric.setupActivity(RSSClassicActivity.class));
        // The feed screen's slot is DOWN, so its banner must move down.
        assertTrue(slideOut(bottom) > 0);
    }

    @Test
    public void bannerGoneByThenOrWithAutoHideOffIsNotAnimated() {
        final View gone = banner(Robolectric.setupActivity(DashboardActivity.class));
        // Hidden before the 20 s pass.
        gone.setVisibility(View.GONE);

        // commit, not apply, so the value is written before the next screen reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("ad_auto_hide", false).commit();
        // Created after the change, so this banner sees auto-hide off.
        final View kept = banner(Robolectric.setupActivity(DashboardActivity.class));

        // Past the 20 s mark for both banners.
        idleFor(21000);
        assertNull(gone.getAnimation());
        assertNull(kept.getAnimation());
        assertEquals(View.VISIBLE, kept.getVisibility());
    }
}
