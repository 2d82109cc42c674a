/*
 * Hands a URL to whatever app handles viewing it, through an implicit view intent.
 */
package net.mivorio.dev265111.app247844;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class BrowserLauncher {

    /**
     * Starts the app that views the URL, the browser for a web link. ActivityNotFoundException,
     * when no app takes it, goes to the caller.
     */
    static void openUrl(Context context, String url) {
        // Uri.parse does not validate, so a malformed string reaches the intent as it is.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
