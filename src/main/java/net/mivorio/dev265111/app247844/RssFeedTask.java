/*
 * doInBackground opens the URL and parses the stream with an XmlPullParser. Only when the whole
 * parse succeeds does it hand the items to RssStore.replaceItems. onPostExecute then calls
 * onFeedLoaded on the main thread, whatever the outcome. parse builds one ContentValues per item
 * element, keyed by the store's column names.
 */
package net.mivorio.dev265111.app247844;

import android.content.ContentValues;
import android.os.AsyncTask;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the RSS 2.0 feed at a URL off the main thread and stores its items in place of the old
 * ones; a feed that can't be read leaves them. Then the screen is told, on the main thread.
 */
final class RssFeedTask extends AsyncTask<String, Void, Void> {
    private final RSSClassicActivity activity;
    private final RssStore store;

    RssFeedTask(RSSClassicActivity activity, RssStore store) {
        this.activity = activity;
        this.store = store;
    }

    @Override
    protected final Void doInBackground(String... urls) {
        try {
            // Only the first URL is used.
            final InputStream in = new URL(urls[0]).openStream();
            try {
                // The parse finishes before the store is touched, so a read or parse error leaves
                // the old items in place.
                store.replaceItems(parse(in));
            } finally {
                // Closed in finally, so the stream is released even when parsing or storing fails.
                in.close();
            }
        } catch (IOException e) {
            // Errors are only printed, and the task still returns normally, so onPostExecute runs.
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        // Runs on the main thread, so the activity can update its list; it is skipped if the task
        // was cancelled.
        activity.onFeedLoaded();
    }

    /**
     * Each item's title, link, description (as content) and pubDate (as pubdate).
     */
    static List<ContentValues> parse(InputStream in) throws IOException, XmlPullParserException {
        final XmlPullParser parser = Xml.newPullParser();
        // A null encoding lets the parser work it out from the XML declaration or the stream.
        parser.setInput(in, null);

        final List<ContentValues> items = new ArrayList<ContentValues>();
        ContentValues item = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Null for text and other events that carry no name.
            final String name = parser.getName();
            // An item start opens a new record. Elements outside any item, such as the channel's
            // own title, are skipped because item is null there.
            if (event == XmlPullParser.START_TAG && "item".equals(name)) {
                item = new ContentValues();
            } else if (event == XmlPullParser.END_TAG && "item".equals(name)) {
                // Added at the item's end tag; an item with none of the four fields is still
                // added, empty.
                items.add(item);
                item = null;
            } else if (event == XmlPullParser.START_TAG && item != null) {
                if ("title".equals(name) || "link".equals(name)) {
                    // Title and link keep their element names as column names.
                    item.put(name, parser.nextText());
                } else if ("description".equals(name)) {
                    // nextText moves to the element's end tag, so the loop's next call continues
                    // after it.
                    item.put("content", parser.nextText());
                } else if ("pubDate".equals(name)) {
                    // Kept as the raw text under the lowercase column name.
                    item.put("pubdate", parser.nextText());
                }
            }
        }
        return items;
    }
}
