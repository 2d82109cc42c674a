/*
 * Gives each listed screen the same action bar. The screen's own row is selected in the navigation
 * list from its index, option items go to NavigationHelper first, and a single about dialog is
 * built here.
 */
package net.mivorio.dev265111.app247844;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Base of the screens listed in activity_classes: the action bar with the navigation list, the
 * options menus and the about dialog.
 */
abstract class NavigationActivity extends SherlockActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActionBar actionBar = getSupportActionBar();
        // This screen's position, which marks its own row in the navigation list.
        final int index = NavigationHelper.getActivityIndex(this);
        NavigationHelper.configureActionBar(actionBar, false);
        // The spinner is set up before a row is selected, so the list exists when the selection is
        // made.
        NavigationHelper.setupNavigationSpinner(actionBar, index);
        NavigationHelper.selectNavigationItem(actionBar, index);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        NavigationHelper.inflateOptionsMenus(getSupportMenuInflater(), menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items NavigationHelper does not handle fall through to the base class.
        return NavigationHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
    }

    /**
     * Dialog 0, the one that the About item shows.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // The id is not checked, so every id gets the about dialog. Android keeps a managed dialog
        // per id after its first creation.
        return new AlertDialog.Builder(this).setTitle(R.string.about).setMessage(R.string.about_text).create();
    }
}
