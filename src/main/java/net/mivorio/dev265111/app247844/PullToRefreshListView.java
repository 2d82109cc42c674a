/*
 * Puts a list in the pull-to-refresh layout and tells it when the list is at its top. An empty
 * view given to setEmptyView becomes a sibling of the list under the header, so a pull works while
 * the list is empty too.
 */
package net.mivorio.dev265111.app247844;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A pull-to-refresh list, an EmptyAwareListView under the header.
 */
public final class PullToRefreshListView extends PullToRefreshBase {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createRefreshableView(Context context) {
        return new EmptyAwareListView(this, context, null);
    }

    public final ListView getRefreshableView() {
        return (ListView) refreshableView;
    }

    @Override
    protected boolean isReadyForPull() {
        final ListView list = getRefreshableView();
        final View first = list.getChildAt(0);
        // No child means an empty or not yet laid out list, which counts as at the top. Otherwise
        // the first item must be showing with its top not scrolled above the list's edge.
        return first == null || (list.getFirstVisiblePosition() == 0 && first.getTop() >= 0);
    }

    /**
     * Moves emptyView under the header beside the list, where a pull reaches it, and makes it the
     * list's empty view.
     */
    public final void setEmptyView(View emptyView) {
        // A view still in its old parent must leave it first, since addView throws for a view that
        // already has a parent.
        if (emptyView.getParent() != null) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        // Laid out like the list: zero height and weight 1 under the header.
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        ((EmptyViewHost) getRefreshableView()).applyEmptyView(emptyView);
    }
}
