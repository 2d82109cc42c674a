/*
 * Maps a navigation position to a class named in activity_classes, starts that activity, then puts
 * the navigation list back on the current screen's row.
 */
package net.mivorio.dev265111.app247844;

import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;

/**
 * Opens the screen picked in the navigation list; picking the current screen opens nothing.
 */
final class NavigationListener implements ActionBar.OnNavigationListener {
    private final Context context;
    /**
     * Position of the screen that owns this listener; choosing it opens nothing.
     */
    private final int currentIndex;
    /**
     * May be null, as it is for the dashboard's list taps.
     */
    private final ActionBar actionBar;

    NavigationListener(Context context, int currentIndex, ActionBar actionBar) {
        this.context = context;
        this.currentIndex = currentIndex;
        this.actionBar = actionBar;
    }

    @Override
    public final boolean onNavigationItemSelected(int itemPosition, long itemId) {
        if (itemPosition != currentIndex) {
            final String[] activityClasses = context.getResources().getStringArray(R.array.activity_classes);
            // The array entry goes through NavigationHelper to become the full class name to
            // start.
            final String className = NavigationHelper.getActivityClassName(context, activityClasses[itemPosition]);
            context.startActivity(new Intent().setClassName(context, className));
            // back on this screen, the list shows this screen again
            NavigationHelper.selectNavigationItem(actionBar, currentIndex);
        }
        // True for every position, so the selection counts as handled even when nothing opens.
        return true;
    }
}
