/*
 * Adapts a cursor to pager pages. The page count is the row count, and each requested page moves
 * the single shared cursor to its row before the subclass turns that row into a fragment. The
 * cursor is never closed here.
 */
package net.mivorio.dev265111.app247844;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * A page per cursor row: for a page, the cursor is moved to its row and getFragment builds it.
 */
public abstract class CursorPagerAdapter extends FragmentStatePagerAdapter {
    private final Context context;
    private final Cursor cursor;

    public CursorPagerAdapter(Context context, FragmentManager fm, Cursor cursor) {
        super(fm);

        this.context = context;
        this.cursor = cursor;
    }

    /**
     * Must read everything it needs from the cursor now, because the next page moves the same
     * cursor.
     */
    public abstract Fragment getFragment(Context context, Cursor cursor);

    @Override
    public final Fragment getItem(int position) {
        // The cursor's position is shared state, so it is set on every call, never assumed.
        cursor.moveToPosition(position);
        return getFragment(context, cursor);
    }

    @Override
    public final int getCount() {
        return cursor.getCount();
    }
}
