/*
 * Opens its own RssStore and a cursor over the stored items, and hands the cursor to an
 * RssPagerAdapter, which builds a page per row. Both are closed when the screen is destroyed.
 */
package net.mivorio.dev265111.app247844;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * The stored feed items, a page each, opened at the item it was started with ("position").
 */
public final class RSSClassicContentActivity extends SherlockFragmentActivity {
    /**
     * The LinkAction it was started with, which each page follows.
     */
    LinkAction contentOptions;

    private RssStore store;
    /**
     * Owned here rather than by the adapter, and closed in onDestroy.
     */
    private Cursor items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rss_content);

        // Null when the intent carries no contentOptions.
        contentOptions = (LinkAction) getIntent().getSerializableExtra("contentOptions");
        store = new RssStore(this);
        items = store.queryItems();
        final ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new RssPagerAdapter(this, this, getSupportFragmentManager(), items));
        // Defaults to the first page when no position was passed.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));

        new NoAdInterstitial().shouldShowInterstitial(this);
    }

    @Override
    protected void onDestroy() {
        // The cursor is closed first, then the database it reads from.
        items.close();
        store.close();
        super.onDestroy();
    }

    /**
     * The content, the feed's description, of the item at the cursor's row.
     */
    static String getItemContent(Cursor cursor) {
        // Reads the cursor's current row, so the caller positions it first. Throws
        // IllegalArgumentException if there is no content column.
        return cursor.getString(cursor.getColumnIndexOrThrow("content"));
    }
}
