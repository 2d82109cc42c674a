/*
 * Checks how the screens reach each other: the action-bar list spinner on DashboardActivity, its
 * about and preferences menu items, and the home item on RSSClassicActivity and DashboardActivity.
 * Each check reads the next started intent or the latest dialog from Robolectric's shadows.
 */
package net.mivorio.dev265111.app247844;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void spinnerOpensThePickedScreenAndNotTheCurrentOne() {
        final DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        final ActionBar actionBar = activity.getSupportActionBar();
        assertEquals(ActionBar.NAVIGATION_MODE_LIST, actionBar.getNavigationMode());
        assertEquals(0, actionBar.getSelectedNavigationIndex());

        // The spinner's selection handling is posted, so the looper is idled before reading the
        // started activity.
        actionBar.setSelectedNavigationItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RSSClassicActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // The spinner is set back to 0 after the pick, and that reset must not start the dashboard
        // again, hence the null below.
        assertEquals(0, actionBar.getSelectedNavigationIndex());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aboutShowsTheDialogAndPreferencesOpensThePreferencesScreen() {
        final DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
        assertEquals(activity.getString(R.string.about_text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.preferences));
        final Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MivorioPreferencesActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP must be set on the intent; the test checks the bit, not the
        // whole flags value.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void homeGoesToTheLauncherAndDoesNothingThere() {
        final RSSClassicActivity feed = Robolectric.setupActivity(RSSClassicActivity.class);
        assertTrue(shadowOf(feed).clickMenuItem(android.R.id.home));
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(feed).getNextStartedActivity().getComponent().getClassName());

        final DashboardActivity launcher = Robolectric.setupActivity(DashboardActivity.class);
        // Home on the launcher itself starts nothing.
        shadowOf(launcher).clickMenuItem(android.R.id.home);
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
