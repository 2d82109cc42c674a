package net.mivorio.dev265111.app247844;

import android.view.View;

/**
 * A list whose empty view its pull-to-refresh owner puts in place.
 */
interface EmptyViewHost {
    /**
     * Makes emptyView the list's own empty view.
     */
    void applyEmptyView(View emptyView);
}
