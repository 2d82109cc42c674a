/*
 * Checks how the enable_analytics checkbox and the analytics opt-out flag keep each other in step,
 * and which hits the screens send. The state lives on the GoogleAnalytics singleton, and each
 * Tracker records its hits as strings in sent. optIn therefore resets the flag and clears the list
 * before every test. An event string is category/action/label/value after "event ", as the
 * asserted strings show.
 */
package net.mivorio.dev265111.app247844;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private static final String PACKAGE = "net.mivorio.dev265111.app247844";

    /**
     * getInstance is called with a null context.
     */
    private final GoogleAnalytics analytics = GoogleAnalytics.getInstance(null);
    // SecondaryTracker's, the tracker that this build enables
    private final Tracker tracker = analytics.getTracker("UA-XXXXXXXX-2");

    @Before
    public void optIn() {
        analytics.setAppOptOut(false);
        tracker.sent.clear();
    }

    private static void click(MivorioPreferencesActivity activity) {
        final ListView list = activity.getListView();
        // Clicks row 0, the row the tests treat as the enable_analytics box, through a row view
        // built for the click.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    @Test
    public void untickingOptsOutAndLogsItAndTickingOptsIn() {
        final MivorioPreferencesActivity activity = Robolectric.setupActivity(MivorioPreferencesActivity.class);
        final CheckBoxPreference box = (CheckBoxPreference) activity.findPreference("enable_analytics");
        assertTrue(box.isChecked());

        click(activity);
        assertFalse(box.isChecked());
        assertTrue(analytics.getAppOptOut());
        // contains is used because other hits may come before this event in the list.
        assertTrue(tracker.sent.contains("event Analytics/Disabled in Prefs/" + PACKAGE + "/null"));

        tracker.sent.clear();
        click(activity);
        assertTrue(box.isChecked());
        assertFalse(analytics.getAppOptOut());
        // Once the list is cleared, re-enabling must send its event first.
        assertEquals("event Analytics/Enabled in Prefs/" + PACKAGE + "/null", tracker.sent.get(0));
    }

    @Test
    public void optOutReportedByTheTrackerUpdatesTheBoxAndTheStoredFlag() {
        final MivorioPreferencesActivity activity = Robolectric.setupActivity(MivorioPreferencesActivity.class);
        final CheckBoxPreference box = (CheckBoxPreference) activity.findPreference("enable_analytics");

        // Setting the flag on the analytics instance, as the SDK itself would, must reach the box,
        // the stored preference and Analytics.isAnalyticsEnabled.
        analytics.setAppOptOut(true);
        assertFalse(box.isChecked());
        // The default of true means a false here was actually stored.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("enable_analytics", true));
        assertFalse(Analytics.isAnalyticsEnabled(activity));
    }

    @Test
    public void screensReportStartScreenViewAndStop() {
        // The per-activity tracker has the package name as its id.
        final Tracker activityTracker = analytics.getTracker(PACKAGE);
        activityTracker.sent.clear();
        final ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        assertTrue(activityTracker.sent.contains("screenview " + DashboardActivity.class.getName()));
        // The secondary tracker gets the activity's short name, while the package-named tracker
        // gets the full class name.
        assertEquals("screenview DashboardActivity", tracker.sent.get(0));

        controller.pause().stop();
        // Stopping sends an event with empty category, action and label and a value of 0.
        assertEquals("event ///0", tracker.sent.get(tracker.sent.size() - 1));

        // nothing goes out while opted out
        analytics.setAppOptOut(true);
        controller.start();
        // The last hit is unchanged, so starting again while opted out sent nothing.
        assertEquals("event ///0", tracker.sent.get(tracker.sent.size() - 1));
    }
}
