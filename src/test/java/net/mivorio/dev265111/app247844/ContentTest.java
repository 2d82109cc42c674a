/*
 * Drives the article screen from stored items to what its WebView receives. store writes title and
 * date pairs into RssStore, and open starts RSSClassicContentActivity at a pager position with a
 * LinkAction extra. page, webView and shown then reach the fragment of the current page, its
 * WebView and the HTML last handed to it. Every test stores before it opens. After a swipe the
 * main looper must be idled before the new page's HTML can be read.
 */
package net.mivorio.dev265111.app247844;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    private static void store(String... titlesAndDates) {
        final List<ContentValues> items = new ArrayList<ContentValues>();
        for (int i = 0; i < titlesAndDates.length; i += 2) {
            final ContentValues item = new ContentValues();
            item.put("title", titlesAndDates[i]);
            item.put("link", "http://example.com/" + i / 2);
            item.put("pubdate", titlesAndDates[i + 1]);
            item.put("content", "<p>body " + i / 2 + "</p>");
            items.add(item);
        }
        final RssStore store = new RssStore(RuntimeEnvironment.getApplication());
        store.replaceItems(items);
        // The store is closed once the items are written, so no connection is held across the
        // test.
        store.close();
    }

    private static ViewPager open(int position, LinkAction action) {
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), RSSClassicContentActivity.class)
                .putExtra("position", position).putExtra("contentOptions", action);
        // setup() runs the activity through create, start and resume, so the pager and its first
        // page exist when this returns.
        final RSSClassicContentActivity activity = Robolectric.buildActivity(RSSClassicContentActivity.class, intent).setup().get();
        return (ViewPager) activity.findViewById(R.id.pager);
    }

    private static RSSContentFragment page(ViewPager pager) {
        // Asks the adapter for the item at the current position; the cast assumes every page of
        // this pager is an RSSContentFragment.
        return (RSSContentFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    private static WebView webView(RSSContentFragment page) {
        return (WebView) page.getView().findViewById(R.id.content_web);
    }

    private static String shown(ViewPager pager) {
        // data is the HTML string of the last loadDataWithBaseURL call; a page that loaded a URL
        // instead makes this throw on null.
        return shadowOf(webView(page(pager))).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void pageShowsTitleRelativeDateAndContentAndSwipingMovesOn() {
        // A US locale keeps day and month names in English whatever the machine's default locale,
        // so the page can parse the date.
        final SimpleDateFormat rfc822 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
        // Only Two has a date, two hours before now, which the page shows as "2 hours ago"; One
        // and Three have empty dates.
        store("One", "", "Two", rfc822.format(new Date(System.currentTimeMillis() - 2 * 3600 * 1000L)), "Three", "");
        final ViewPager pager = open(1, LinkAction.SHOW_RSS_CONTENT);
        assertEquals(1, pager.getCurrentItem());
        // The expected HTML is the title in h2, then the relative date in its own p, then the
        // stored content.
        assertEquals("<h2>Two</h2><p>2 hours ago</p><p>body 1</p>", shown(pager));
        // this build's interstitial controller shows none, so it loads none
        assertTrue(pager.getContext().getSharedPreferences(
                "net.mivorio.dev265111.app247844.interstitial", 0).getAll().isEmpty());

        pager.setCurrentItem(2);
        // The swipe's page work is posted to the main looper, so it must run before the new page
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("<h2>Three</h2><p>body 2</p>", shown(pager));
    }

    @Test
    public void emptyOrUnreadableDateIsLeftOut() {
        // An empty date and a date that cannot be parsed both drop the date paragraph entirely.
        store("One", "", "Two", "sometime last week");
        final ViewPager pager = open(1, LinkAction.SHOW_RSS_CONTENT);
        assertEquals("<h2>Two</h2><p>body 1</p>", shown(pager));
        // Going back to position 0 checks a page to the left of the first one shown as well.
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("<h2>One</h2><p>body 0</p>", shown(pager));
    }

    @Test
    public void openLinkInAppLoadsTheLinkAndTheLoadingFlagFollowsThePage() {
        store("One", "");
        final RSSContentFragment page = page(open(0, LinkAction.OPEN_LINK_IN_APP));
        final WebView webView = webView(page);
        // With OPEN_LINK_IN_APP the page loads the item's link as a URL instead of building HTML.
        assertEquals("http://example.com/0", shadowOf(webView).getLastLoadedUrl());

        final View progress = page.getView().findViewById(R.id.content_progress);
        final WebViewClient client = shadowOf(webView).getWebViewClient();
        // Calling the client's callbacks directly stands for a real page load; the loading field
        // and the progress view must follow each step.
        client.onPageStarted(webView, "http://example.com/0", null);
        assertTrue(page.loading);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onPageFinished(webView, "http://example.com/0");
        assertFalse(page.loading);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void linksGoToOtherAppsTheBrowserOrLoadInPlace() {
        store("One", "");
        final WebView webView = webView(page(open(0, LinkAction.SHOW_RSS_CONTENT)));
        final WebViewClient client = shadowOf(webView).getWebViewClient();

        // true means the WebView does not load the URL itself; a tel: link becomes an ACTION_DIAL
        // intent carrying the same URI.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:5551234"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals(Uri.parse("tel:5551234"), intent.getData());

        // mailto: links go out as ACTION_VIEW with the address as data.
        client.shouldOverrideUrlLoading(webView, "mailto:news@example.com");
        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("mailto:news@example.com", intent.getDataString());

        // not tapped: loads in place
        client.shouldOverrideUrlLoading(webView, "http://example.com/next");
        // With no hit test result set, the link counts as not tapped, so the WebView loads it and
        // no activity starts.
        assertEquals("http://example.com/next", shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // tapped: the browser
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://example.com/tapped"));
        // A SRC_ANCHOR_TYPE hit test result marks the link as tapped; it opens in another app
        // through ACTION_VIEW.
        client.shouldOverrideUrlLoading(webView, "http://example.com/tapped");
        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://example.com/tapped", intent.getDataString());
        // The WebView still holds the earlier URL, so the tapped link was not also loaded in
        // place.
        assertEquals("http://example.com/next", shadowOf(webView).getLastLoadedUrl());

        // tapped, and no app takes it: loads in place
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent; the client must survive that and load the link in the WebView
        // instead.
        client.shouldOverrideUrlLoading(webView, "http://example.com/nobody");
        assertEquals("http://example.com/nobody", shadowOf(webView).getLastLoadedUrl());
    }
}
