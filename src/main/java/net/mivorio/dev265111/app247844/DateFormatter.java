/*
 * Turns an RSS pubDate into a Date, and a Date into a relative phrase for display.
 */
package net.mivorio.dev265111.app247844;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class DateFormatter {

    /**
     * An RSS pubDate, RFC 822 as in "Tue, 15 Dec 2026 18:00:00 +0000"; null for text it can't read.
     */
    static Date parse(String pubDate) {
        try {
            // A new formatter on each call, since SimpleDateFormat keeps state while parsing.
            // Locale.US lets English day and month names parse under any device locale.
            return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).parse(pubDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * How long before now the date was, as in "2 hours ago".
     */
    static String formatRelative(Context context, Date date, Date now) {
        // MINUTE_IN_MILLIS is the smallest unit shown, so times under a minute apart are not told
        // apart in seconds.
        return DateUtils.getRelativeTimeSpanString(date.getTime(), now.getTime(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
