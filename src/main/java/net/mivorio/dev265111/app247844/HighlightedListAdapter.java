/*
 * List adapter that takes each row from BaseListAdapter and sets the dash_list_selector_holo_light
 * drawable as its background; a null row from the parent is returned unchanged.
 */
package net.mivorio.dev265111.app247844;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class HighlightedListAdapter extends BaseListAdapter {

    public HighlightedListAdapter(Context context) {
        super(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The background is set on every call, so recycled convertViews get it again as well.
        if (view != null) {
            view.setBackgroundResource(R.drawable.dash_list_selector_holo_light);
        }
        return view;
    }
}
