/*
 * Checks the launcher list and its icon loading. DashboardActivity shows titled rows whose icons
 * arrive later from IconLoader. IconLoader answers from LruImageCache when it can and otherwise
 * loads the icon and caches it. HighlightedListAdapter must not let an icon meant for a recycled
 * row's old position land on it. Icons are told apart by the colour of their centre pixel.
 */
package net.mivorio.dev265111.app247844;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * ARGB values expected at the centre of the dashboard and news icons.
     */
    static final int DASHBOARD_BLUE = 0xFF1E88E5;
    static final int RSS_ORANGE = 0xFFF57C00;

    private final Context context = RuntimeEnvironment.getApplication();

    static int centre(Drawable drawable) {
        final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // For a 3x3 bitmap this reads pixel (1, 1); the cast fails for any drawable that is not a
        // BitmapDrawable.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static ImageView icon(View row) {
        return (ImageView) row.findViewById(R.id.row_icon);
    }

    @Test
    public void launcherListsScreensWithTitlesAndIconsAndATapOpensOne() throws Exception {
        final DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        final ListView list = (ListView) activity.findViewById(R.id.dashboard_list);
        assertEquals(2, list.getChildCount());
        assertEquals("Dashboard", ((TextView) list.getChildAt(0).findViewById(R.id.row_title)).getText().toString());
        assertEquals("News", ((TextView) list.getChildAt(1).findViewById(R.id.row_title)).getText().toString());

        // The icons load off the main thread, so their colours can only be read after this wait.
        Waits.until(() -> icon(list.getChildAt(0)).getDrawable() != null && icon(list.getChildAt(1)).getDrawable() != null);
        assertEquals(DASHBOARD_BLUE, centre(icon(list.getChildAt(0)).getDrawable()));
        assertEquals(RSS_ORANGE, centre(icon(list.getChildAt(1)).getDrawable()));

        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(RSSClassicActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cachedIconComesFromTheCacheAndAnIdOutsideTheArrayGetsNoCallback() throws Exception {
        final LruImageCache cache = new LruImageCache(context);
        final Bitmap cached = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        cached.eraseColor(Color.RED);
        cache.putDrawable(1, new BitmapDrawable(context.getResources(), cached));
        final IconLoader loader = new IconLoader(cache, context);
        final List<Drawable> loaded = new ArrayList<Drawable>();

        loader.requestIcon(2, loaded::add);
        loader.requestIcon(-1, loaded::add);
        loader.requestIcon(1, loaded::add);
        Waits.until(() -> !loaded.isEmpty());
        // After the first delivery only one drawable arrived, the cached red one, and the requests
        // for 2 and -1 delivered nothing.
        assertEquals(1, loaded.size());
        assertEquals(Color.RED, centre(loaded.get(0)));

        // loaded from the array, then cached
        loader.requestIcon(0, loaded::add);
        Waits.until(() -> loaded.size() == 2);
        assertEquals(DASHBOARD_BLUE, centre(loaded.get(1)));
        assertTrue(cache.hasDrawable(0));
    }

    @Test
    public void rowReusedForAnotherPositionIgnoresTheStaleIcon() throws Exception {
        final HighlightedListAdapter adapter = new HighlightedListAdapter(context);
        final ListView parent = new ListView(context);
        final View row = adapter.getView(0, null, parent);
        // The same row comes back for position 1, so the row's position changes while the first
        // load is still pending.
        assertEquals(row, adapter.getView(1, row, parent));
        // join waits until the loader thread has ended, so both loads have posted their results to
        // the main looper.
        adapter.iconLoader.loaderThread.join();

        // The first posted result belongs to position 0 and must be dropped because the row now
        // shows position 1.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNull(icon(row).getDrawable());
        shadowOf(Looper.getMainLooper()).idle();
        // The remaining task sets the position-1 icon, orange.
        assertEquals(RSS_ORANGE, centre(icon(row).getDrawable()));
    }
}
