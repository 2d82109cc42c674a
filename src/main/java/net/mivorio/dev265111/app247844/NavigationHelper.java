/*
 * Static helpers for navigation between the app's activities and for the action bar. Activities
 * are looked up by position in the activity_classes and activity_titles resource arrays. There are
 * helpers to select items, set the title and configure the bar, build the list-navigation spinner
 * and inflate the options menus. handleOptionsItem routes the about, preferences and home items,
 * and home goes to a launcher activity resolved by reflection.
 */
package net.mivorio.dev265111.app247844;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import junit.framework.Assert;

final class NavigationHelper {

    /**
     * Compares the context's class name against package name + "." + each entry, so with package
     * a.b, the entry Home matches a.b.Home; returns -1 when nothing matches.
     */
    static int getActivityIndex(Context context) {
        String[] activity_array = context.getResources().getStringArray(R.array.activity_classes);

        String currentClass = context.getClass().getName();
        String packageName = context.getPackageName() + ".";
        int idx = 0;
        for (String activity : activity_array) {
            String className = packageName + activity;
            if (currentClass.equals(className)) {
                return idx;
            }
            idx++;
        }
        return -1;
    }

    /**
     * Out-of-range indexes, including -1 from getActivityIndex, and a null array give an empty
     * string.
     */
    static String getActivityTitle(Context context, int idx) {
        String[] activity_titles = context.getResources().getStringArray(R.array.activity_titles);
        if (activity_titles != null && idx >= 0 && idx < activity_titles.length) {
            return activity_titles[idx];
        } else {
            return "";
        }
    }

    /**
     * Matching ignores case, and the loop does not break, so the last matching entry wins; no
     * match returns an empty string.
     */
    static String getActivityClassName(Context context, String simpleClassName) {
        String[] activity_classes = context.getResources().getStringArray(R.array.activity_classes);
        String packageName = context.getPackageName() + ".";

        String currentClassName = "";
        for (String className : activity_classes) {
            if (simpleClassName.equalsIgnoreCase(className)) {
                currentClassName = packageName + className;
            }
        }

        return currentClassName;
    }

    /**
     * A null action bar is ignored here and in the other bar helpers.
     */
    static void selectNavigationItem(ActionBar actionBar, int idx) {
        if (actionBar != null) {
            actionBar.setSelectedNavigationItem(idx);
        }
    }

    static void setActionBarTitle(ActionBar actionBar, String title) {
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * Home-as-up is enabled and then disabled, so it ends up off while the home button itself
     * stays enabled.
     */
    static void configureActionBar(ActionBar actionBar, boolean hasTitle) {
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);

            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);

            actionBar.setDisplayShowTitleEnabled(hasTitle);
        }
    }

    /**
     * Both menu resources are inflated, in this order, into the same menu.
     */
    static void inflateOptionsMenus(MenuInflater menuInflater, Menu menu) {
        menuInflater.inflate(R.menu.mivorio_preferences_options_menu, menu);
        menuInflater.inflate(R.menu.default_options_menu, menu);
    }

    /**
     * Returns true only when the item was handled; unknown ids, and home with no launcher intent,
     * return false so the caller can fall back.
     */
    static boolean handleOptionsItem(Activity context, MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.about:
                // dialog id 0 is the about dialog
                context.showDialog(0);
                return true;
            case R.id.preferences:
                intent = new Intent(context, MivorioPreferencesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                return true;
            case android.R.id.home:
                intent = getLauncherIntent(context);
                if (intent != null) {
                    context.startActivity(intent);
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Resolves the launcher activity named by a string resource. Returns null when the name is
     * empty, the class is not found or is not an Activity, or the current activity is already that
     * class.
     */
    private static Intent getLauncherIntent(Context context) {
        Intent intent = null;
        String packageName = context.getPackageName();
        String currentClassName = context.getClass().getName();

        String launcherClassName = context.getResources().getString(R.string.activity_launcher_name);
        if (!launcherClassName.equals("")) {
            String className = packageName + "." + launcherClassName;
            try {
                Class<?> cls = Class.forName(className);
                if (Activity.class.isAssignableFrom(cls)) {
                    if (!currentClassName.equals(cls.getName())) {
                        intent = new Intent(context, cls);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        return intent;
    }

    /**
     * A negative index fails the assertion, so callers must resolve -1 from getActivityIndex
     * first. The adapter is built from activity_titles in the bar's themed context, and a
     * NavigationListener receives the current index.
     */
    static void setupNavigationSpinner(ActionBar actionBar, int currentIndex) {
        Assert.assertTrue(currentIndex >= 0);

        if (actionBar != null) {
            Context themedContext = actionBar.getThemedContext();
            ArrayAdapter<CharSequence> list = ArrayAdapter.createFromResource(themedContext, R.array.activity_titles, R.layout.sherlock_spinner_dropdown_item);
            list.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);

            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
            actionBar.setListNavigationCallbacks(list, new NavigationListener(themedContext, currentIndex, actionBar));
        }
    }
}
