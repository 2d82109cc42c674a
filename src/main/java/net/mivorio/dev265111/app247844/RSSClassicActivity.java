/*
 * Keeps the list on a cursor from RssStore. onCreate lists what is stored and starts an
 * RssFeedTask; when that task ends, onFeedLoaded swaps in a fresh cursor and closes the pull
 * header. Each pull starts another task through onRefresh. onDestroy cancels the latest task and
 * releases the cursor and the database.
 */
package net.mivorio.dev265111.app247844;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * The feed at the "feed_url" setting, listed by title: stored items show at once, and the feed is
 * fetched on start and on each pull. A tap acts by the "link_action" setting.
 */
public final class RSSClassicActivity extends NavigationActivity
        implements PullToRefreshBase.OnRefreshListener, AdapterView.OnItemClickListener {

    private RssStore store;
    private SimpleCursorAdapter adapter;
    private PullToRefreshListView feedList;
    /**
     * The latest fetch, the one onDestroy cancels.
     */
    private RssFeedTask feedTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rss_classic);

        store = new RssStore(this);
        // Flag 0 turns off automatic requery, so the list changes only through changeCursor.
        adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, store.queryItems(),
                new String[] {"title"}, new int[] {android.R.id.text1}, 0);
        feedList = (PullToRefreshListView) findViewById(R.id.feed_list);
        final ListView list = feedList.getRefreshableView();
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        feedList.setEmptyView(findViewById(R.id.feed_empty));
        // Set before the first onRefresh below, and before any pull can happen.
        feedList.setOnRefreshListener(this);

        // DOWN puts the banner at the bottom edge, so it slides down out of view when auto-hide is
        // on.
        new PrimaryAdNetwork().show(this, (ViewGroup) findViewById(R.id.ad_slot), SlotContext.DOWN);
        // A fetch on every create, with no pull. The header never shows for it; onRefreshComplete
        // later finds the scroll already at 0 and starts no scroll.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        // cancel(false) lets a running fetch finish but keeps onPostExecute, and so onFeedLoaded,
        // from running on the destroyed screen.
        feedTask.cancel(false);
        // changeCursor closes the old cursor while the database is still open.
        adapter.changeCursor(null);
        store.close();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A new task each time, since an AsyncTask can be executed only once.
        feedTask = new RssFeedTask(this, store);
        // The URL is read on each refresh, so a changed setting applies at the next pull.
        feedTask.execute(PreferenceManager.getDefaultSharedPreferences(this)
                .getString("feed_url", getString(R.string.feed_url_default)));
    }

    /**
     * The fetch has ended: the stored items are listed anew.
     */
    final void onFeedLoaded() {
        adapter.changeCursor(store.queryItems());
        // Runs whether the fetch stored new items or failed, so the header is released either way.
        feedList.onRefreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // valueOf throws for a stored string that names no LinkAction.
        final LinkAction action = LinkAction.valueOf(PreferenceManager.getDefaultSharedPreferences(this)
                .getString("link_action", getString(R.string.link_action_default)));
        // The action's ordinal is looked up in LinkActionSwitchMap.valuesCustomIds to get the case
        // number.
        switch (LinkActionSwitchMap.valuesCustomIds[action.ordinal()]) {
            case 1: // SHOW_RSS_CONTENT
            case 2: // OPEN_LINK_IN_APP
                startActivity(new Intent(this, RSSClassicContentActivity.class)
                        .putExtra("position", position).putExtra("contentOptions", action));
                break;
            case 3: // OPEN_LINK_IN_BROWSER
                // For a cursor adapter the item is the cursor itself, already moved to that row.
                final Cursor item = (Cursor) parent.getItemAtPosition(position);
                BrowserLauncher.openUrl(this, item.getString(item.getColumnIndexOrThrow("link")));
                break;
            // Any other number opens nothing.
            default:
                break;
        }
    }
}
