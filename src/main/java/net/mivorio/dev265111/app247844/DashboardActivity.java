/*
 * Lists the screens with a HighlightedListAdapter and opens the tapped one through a
 * NavigationListener, the same class the action bar uses, passing null for the action bar. Shows
 * the primary network's banner in ad_slot.
 */
package net.mivorio.dev265111.app247844;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The launcher: a row per listed screen, and a tap opens that screen. The primary network's
 * banner sits above the list.
 */
public final class DashboardActivity extends NavigationActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        final ListView list = (ListView) findViewById(R.id.dashboard_list);
        list.setAdapter(new HighlightedListAdapter(this));
        list.setOnItemClickListener(this);

        // UP puts the banner at the top edge, so it slides up out of view when auto-hide is on.
        new PrimaryAdNetwork().show(this, (ViewGroup) findViewById(R.id.ad_slot), SlotContext.UP);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A new listener for each tap, built with this screen's index, so tapping the row at that
        // index opens nothing.
        new NavigationListener(this, NavigationHelper.getActivityIndex(this), null).onNavigationItemSelected(position, id);
    }
}
