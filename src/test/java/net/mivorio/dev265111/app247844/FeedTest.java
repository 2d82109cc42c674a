/*
 * Runs the feed list end to end. serve writes RSS XML to a temporary file and points the feed_url
 * setting at its file: URI. RSSClassicActivity then fetches and parses it, and Waits.until runs
 * the main looper until the rows appear. Pull to refresh is driven by raw touch events on the
 * PullToRefreshListView, and each test checks its state field and header. A test serves a new feed
 * or deletes the file before each pull, so the refetch sees the change.
 */
package net.mivorio.dev265111.app247844;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    static String feed(String... titles) {
        final StringBuilder rss = new StringBuilder("<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>t</title>");
        for (int i = 0; i < titles.length; i++) {
            rss.append("<item><title>").append(titles[i]).append("</title><link>http://example.com/").append(i)
                    .append("</link><description><![CDATA[<p>body ").append(i).append("</p>]]></description>")
                    .append("<pubDate>Tue, 15 Dec 2026 18:00:00 +0000</pubDate></item>");
        }
        return rss.append("</channel></rss>").toString();
    }

    /**
     * Writes the feed and makes it the feed-URL setting.
     */
    File serve(String rss) throws Exception {
        // The file name is the same on each call, so serving again overwrites the feed the next
        // refresh reads.
        final File file = new File(folder.getRoot(), "feed.xml");
        Files.write(file.toPath(), rss.getBytes("UTF-8"));
        // commit() writes synchronously, so the setting is in place before the activity or a pull
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("feed_url", file.toURI().toString()).commit();
        return file;
    }

    static RSSClassicActivity open(int rows) throws Exception {
        final RSSClassicActivity activity = Robolectric.setupActivity(RSSClassicActivity.class);
        final ListView list = feedList(activity).getRefreshableView();
        // Fails with "timed out" if the count never becomes exactly rows, for instance when the
        // fetch fails on the first load.
        Waits.until(() -> list.getCount() == rows);
        return activity;
    }

    static PullToRefreshListView feedList(RSSClassicActivity activity) {
        return (PullToRefreshListView) activity.findViewById(R.id.feed_list);
    }

    private static String headerText(PullToRefreshListView view) {
        return ((TextView) view.header.findViewById(R.id.pull_to_refresh_text)).getText().toString();
    }

    private static void touch(View view, int action, float y) {
        final long now = SystemClock.uptimeMillis();
        // The arguments are down time, event time, action, x, y and meta state; x stays at 100 and
        // only y changes.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
    }

    /**
     * The drag runs from y 20 through 60 to 400. The assertion checks that 380 pixels carries the
     * header past its release threshold before the finger lifts.
     */
    private static void pullAndRelease(PullToRefreshListView view) throws Exception {
        touch(view, MotionEvent.ACTION_DOWN, 20);
        touch(view, MotionEvent.ACTION_MOVE, 60);
        touch(view, MotionEvent.ACTION_MOVE, 400);
        assertEquals("Release to refresh…", headerText(view));
        touch(view, MotionEvent.ACTION_UP, 400);
    }

    @Test
    public void feedIsListedAndAPullFetchesItAgain() throws Exception {
        serve(feed("First", "Second"));
        final RSSClassicActivity activity = open(2);
        final PullToRefreshListView view = feedList(activity);
        final ListView list = view.getRefreshableView();
        assertEquals("First", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Second", ((TextView) list.getChildAt(1)).getText().toString());

        serve(feed("Third", "First", "Second"));
        pullAndRelease(view);
        // The state changes as soon as the finger lifts, before the background fetch has returned.
        assertEquals(PullToRefreshBase.REFRESHING, view.state);
        assertEquals("Loading…", headerText(view));
        assertEquals(View.VISIBLE, view.header.findViewById(R.id.pull_to_refresh_progress).getVisibility());

        // Waits for both the third row and the header scrolling back out of sight, which mark the
        // end of the refresh.
        Waits.until(() -> list.getCount() == 3 && view.getScrollY() == 0);
        assertEquals("Third", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Pull to refresh…", headerText(view));
        assertEquals(View.GONE, view.header.findViewById(R.id.pull_to_refresh_progress).getVisibility());
    }

    @Test
    public void unreadableFeedKeepsTheRowsAndAnEmptyFeedShowsTheEmptyView() throws Exception {
        final File file = serve(feed("First", "Second"));
        final RSSClassicActivity activity = open(2);
        final PullToRefreshListView view = feedList(activity);
        final ListView list = view.getRefreshableView();

        // With the file gone the fetch fails; the state goes back to PULL_TO_REFRESH and the two
        // old rows stay.
        file.delete();
        pullAndRelease(view);
        Waits.until(() -> view.state == PullToRefreshBase.PULL_TO_REFRESH);
        assertEquals(2, list.getCount());

        // A feed with no items empties the list, which hides the list and shows the feed_empty
        // view in its place.
        serve(feed());
        pullAndRelease(view);
        Waits.until(() -> list.getCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.feed_empty).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void eachLinkActionDoesItsOwnThing() throws Exception {
        serve(feed("First", "Second"));
        final RSSClassicActivity activity = open(2);
        final ListView list = feedList(activity).getRefreshableView();

        // Both actions go through the content activity with the row position and the action itself
        // as extras; the setting stores the enum name.
        for (LinkAction action : new LinkAction[] {LinkAction.SHOW_RSS_CONTENT, LinkAction.OPEN_LINK_IN_APP}) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("link_action", action.name()).commit();
            // The view is the second row and position 1 matches it; id 2 is passed as is.
            list.performItemClick(list.getChildAt(1), 1, 2);
            final Intent content = shadowOf(activity).getNextStartedActivity();
            assertEquals(RSSClassicContentActivity.class.getName(), content.getComponent().getClassName());
            assertEquals(1, content.getIntExtra("position", -1));
            assertEquals(action, content.getSerializableExtra("contentOptions"));
        }

        // The browser choice is written as a literal string, and it leads to an implicit
        // ACTION_VIEW with the item's link and no component.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("link_action", "OPEN_LINK_IN_BROWSER").commit();
        list.performItemClick(list.getChildAt(1), 1, 2);
        final Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://example.com/1", browser.getDataString());
        assertTrue(browser.getComponent() == null);
    }
}
