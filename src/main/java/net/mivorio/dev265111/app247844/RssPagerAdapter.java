package net.mivorio.dev265111.app247844;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

/**
 * Pager adapter that shows one RSS item per page.
 */
public final class RssPagerAdapter extends CursorPagerAdapter {

    /**
     * Kept for its contentOptions, which every page fragment receives.
     */
    final RSSClassicContentActivity activity;

    /**
     * Create a new adapter over a cursor of RSS items.
     *
     * @param context A context.
     * @param fm A fragment manager.
     * @param cursor A database cursor.
     */
    public RssPagerAdapter(RSSClassicContentActivity activity, Context context, FragmentManager fm, Cursor cursor) {
        super(context, fm, cursor);

        this.activity = activity;
    }

    // Builds a content fragment from the item at the cursor's current position.
    @Override
    public final Fragment getFragment(Context context, Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the title, link or pubdate
        // column is missing.
        String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        String link = cursor.getString(cursor.getColumnIndexOrThrow("link"));
        String description = RSSClassicContentActivity.getItemContent(cursor);
        String publishDate = "";
        String pubdate = cursor.getString(cursor.getColumnIndexOrThrow("pubdate"));
        // A null or empty pubdate, or one that DateFormatter.parse returns null for, leaves
        // publishDate empty.
        if (pubdate != null && !pubdate.equals("")) {
            Date pubDate = DateFormatter.parse(pubdate);
            // Formatted relative to the moment the page is built, not to when the feed was
            // fetched.
            Date updateDate = new Date();
            if (pubDate != null) {
                publishDate = DateFormatter.formatRelative(context, pubDate, updateDate);
            }
        }

        return RSSContentFragment.newInstance(title, link, description, publishDate, activity.contentOptions);
    }
}
