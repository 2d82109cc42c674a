package com.google.analytics.tracking.android;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's exception reporter: an uncaught exception goes out as an event
 * on the tracker and is dispatched, then handed to the handler that was there before.
 */
public final class ExceptionReporter implements Thread.UncaughtExceptionHandler {
    private final Tracker tracker;
    private final GAServiceManager dispatcher;
    private final Thread.UncaughtExceptionHandler previous;

    public ExceptionReporter(Tracker tracker, GAServiceManager dispatcher, Thread.UncaughtExceptionHandler previous, Context context) {
        this.tracker = tracker;
        this.dispatcher = dispatcher;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // The context is ignored here; the SDK's reporter sends a parsed exception hit, not an
        // event.
        tracker.sendEvent("Exception", e.toString(), thread.getName(), null);
        dispatcher.dispatch();
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
