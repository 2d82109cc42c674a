/*
 * Keeps the feed in one SQLite table in rss.db. RssFeedTask replaces all rows at once, and the
 * screens read them back ordered by _id, which follows insertion and so the feed's order.
 */
package net.mivorio.dev265111.app247844;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * The feed's items, in feed order: title, link, pubdate and content, the item's description.
 */
final class RssStore extends SQLiteOpenHelper {

    RssStore(Context context) {
        super(context, "rss.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Cursor adapters need the _id column. AUTOINCREMENT keeps ids rising across replacements,
        // so ordering by _id still follows insertion.
        db.execSQL("CREATE TABLE items (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, link TEXT, pubdate TEXT, content TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Replaces the stored items with these, all or none.
     */
    final void replaceItems(List<ContentValues> items) {
        final SQLiteDatabase db = getWritableDatabase();
        // One transaction, so a failure part way rolls back the delete and the old items stay.
        db.beginTransaction();
        try {
            db.delete("items", null, null);
            for (ContentValues item : items) {
                // insert returns -1 on error instead of throwing, so such a row is simply missing.
                db.insert("items", null, item);
            }
            // Without this mark, endTransaction rolls everything back, the delete included.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    final Cursor queryItems() {
        // All columns, _id included, as cursor adapters require.
        return getReadableDatabase().query("items", null, null, null, null, null, "_id");
    }
}
