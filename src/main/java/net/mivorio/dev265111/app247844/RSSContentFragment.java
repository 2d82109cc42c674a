/*
 * Builds one page from its arguments. newInstance packs the item into a Bundle, and onCreateView
 * either loads the item's link in a WebView or writes the item as a small HTML page. An
 * RssWebViewClient given this fragment reports page loads back through onLoadStarted and
 * onLoadFinished, which show and hide the progress bar.
 */
package net.mivorio.dev265111.app247844;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * One feed item's page: its title, publish date and content (SHOW_RSS_CONTENT), or its link loaded
 * in the page (OPEN_LINK_IN_APP), with a progress indicator while a page loads.
 */
public final class RSSContentFragment extends Fragment {
    /**
     * Set by RssWebViewClient while the page loads.
     */
    boolean loading = false;

    /**
     * Set in onCreateView before the WebView gets its client, so the load callbacks find it.
     */
    private ProgressBar progress;

    /**
     * Uses arguments rather than fields, so the system can rebuild the fragment with its item
     * after a restart.
     */
    static RSSContentFragment newInstance(String title, String link, String description, String publishDate, LinkAction contentOptions) {
        final Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("link", link);
        args.putString("description", description);
        args.putString("publishDate", publishDate);
        // LinkAction is an enum and so can be stored as Serializable.
        args.putSerializable("contentOptions", contentOptions);

        final RSSContentFragment fragment = new RSSContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.rss_content_page, container, false);
        progress = (ProgressBar) view.findViewById(R.id.content_progress);
        final WebView webView = (WebView) view.findViewById(R.id.content_web);
        webView.setWebViewClient(new RssWebViewClient(this));

        final Bundle args = getArguments();
        // Enum constants are single instances, so == compares them. A missing option, null, takes
        // the HTML branch.
        if (args.getSerializable("contentOptions") == LinkAction.OPEN_LINK_IN_APP) {
            // Only the link is used; the title, date and description are ignored.
            webView.loadUrl(args.getString("link"));
        } else {
            final StringBuilder html = new StringBuilder();
            if (args.getString("title") != null) {
                // The title is escaped, so any markup in it shows as plain text.
                html.append("<h2>").append(TextUtils.htmlEncode(args.getString("title"))).append("</h2>");
            }
            // isEmpty also skips an empty date, where the other fields are checked only for null.
            if (!TextUtils.isEmpty(args.getString("publishDate"))) {
                html.append("<p>").append(args.getString("publishDate")).append("</p>");
            }
            if (args.getString("description") != null) {
                // The description goes in as HTML, not escaped, so its markup is rendered.
                html.append(args.getString("description"));
            }
            // relative links in the content resolve against the item's link
            webView.loadDataWithBaseURL(args.getString("link"), html.toString(), "text/html", "utf-8", null);
        }
        return view;
    }

    final void onLoadStarted() {
        // Needs onCreateView to have run first.
        progress.setVisibility(View.VISIBLE);
    }

    final void onLoadFinished() {
        progress.setVisibility(View.GONE);
    }
}
