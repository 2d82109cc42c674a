/*
 * ListView owned by a PullToRefreshListView: calls to setEmptyView are handed to that owner, while
 * applyEmptyView sets the empty view on this list through ListView's own implementation.
 */
package net.mivorio.dev265111.app247844;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class EmptyAwareListView extends ListView implements EmptyViewHost {

    final PullToRefreshListView owner;

    public EmptyAwareListView(PullToRefreshListView pullToRefreshListView, Context context, AttributeSet attrs) {
        super(context, attrs);

        owner = pullToRefreshListView;
    }

    @Override
    public final void applyEmptyView(View emptyView) {
        super.setEmptyView(emptyView);
    }

    /**
     * Widens the inherited menu-info accessor to public and returns the superclass value
     * unchanged.
     */
    @Override
    public final ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return super.getContextMenuInfo();
    }

    /**
     * Forwards to the owner without calling super; only applyEmptyView reaches ListView's own
     * empty-view handling.
     */
    @Override
    public final void setEmptyView(View emptyView) {
        owner.setEmptyView(emptyView);
    }
}
