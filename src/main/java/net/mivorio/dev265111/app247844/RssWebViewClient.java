/*
 * WebViewClient for an RSSContentFragment. It routes each URL by scheme and by whether it came
 * from a hit on the page, and it keeps the fragment's loading flag in step with page start and
 * finish.
 */
package net.mivorio.dev265111.app247844;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class RssWebViewClient extends WebViewClient {

    final RSSContentFragment fragment;

    RssWebViewClient(RSSContentFragment fragment) {
        this.fragment = fragment;
    }

    // Phone, mail, map and market links go to other apps; tapped links open externally; anything else loads in place.
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // ACTION_DIAL opens the dialer with the number filled in; if starting it throws, the URL
        // is loaded in the WebView instead.
        if (url.startsWith("tel:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                this.fragment.startActivity(intent);
            } catch (Exception ex) {
                view.loadUrl(url);
            }
        } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("market://") ) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                this.fragment.startActivity(intent);
            } catch (Exception ex) {
                view.loadUrl(url);
            }
        } else {
            // A non-null hit result of known type opens the link externally; otherwise the URL
            // stays in the WebView.
            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            if (hitTestResult != null && hitTestResult.getType() != WebView.HitTestResult.UNKNOWN_TYPE) {
                // The user tapped something on the page.
                try {
                    // Asset URLs always load in place; other URLs go to BrowserLauncher, falling
                    // back to the WebView if no activity can handle them.
                    if (!URLUtil.isAssetUrl(url)) {
                        try {
                            BrowserLauncher.openUrl(view.getContext(), url);
                        } catch (ActivityNotFoundException e) {
                            view.loadUrl(url);
                        }
                    } else {
                        view.loadUrl(url);
                    }
                } catch (Exception e) {
                    view.loadUrl(url);
                }
            } else {
                view.loadUrl(url);
            }
        }

        // Returning true means this client takes over every URL, including those it passes back
        // through view.loadUrl.
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // The flag is cleared before the callback so onLoadFinished already sees loading as false.
        this.fragment.loading = false;
        this.fragment.onLoadFinished();
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag is set before the callback so onLoadStarted already sees loading as true.
        this.fragment.loading = true;
        this.fragment.onLoadStarted();
    }
}
