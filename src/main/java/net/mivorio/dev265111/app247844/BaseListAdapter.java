/*
 * Serves the dashboard rows from string resources. getView fills a recycled or new dashboard_row
 * with the title, then asks one IconLoader, backed by an LruImageCache, for the icon. The result
 * comes back through an ImageViewDrawableTarget bound to that position.
 */
package net.mivorio.dev265111.app247844;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A row per entry of activity_titles, with the icon at the same index of activity_icons. The
 * row's ImageView is tagged with its position, so an icon loaded for a row since reused is
 * ignored.
 */
public abstract class BaseListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final String[] titles;
    /**
     * One loader and cache for the adapter's whole life, shared by every row.
     */
    final IconLoader iconLoader;

    public BaseListAdapter(Context context) {
        super();

        inflater = LayoutInflater.from(context);
        titles = context.getResources().getStringArray(R.array.activity_titles);
        iconLoader = new IconLoader(new LruImageCache(context), context);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id; there is no other key.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view = convertView != null ? convertView : inflater.inflate(R.layout.dashboard_row, parent, false);
        ((TextView) view.findViewById(R.id.row_title)).setText(titles[position]);

        final ImageView icon = (ImageView) view.findViewById(R.id.row_icon);
        // Clears a reused row's old icon so it does not show while the new one loads.
        icon.setImageDrawable(null);
        // The tag is set before the request, so even a result that arrives at once finds the right
        // position to compare against.
        icon.setTag(Integer.valueOf(position));
        iconLoader.requestIcon(position, new ImageViewDrawableTarget(icon, position));
        return view;
    }
}
