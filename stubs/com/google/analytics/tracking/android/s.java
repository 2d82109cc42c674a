package com.google.analytics.tracking.android;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's exception reporter, under the name the app calls: an uncaught
 * exception goes out as an event on the tracker and is dispatched, then handed to the handler that
 * was there before.
 */
public final class s implements Thread.UncaughtExceptionHandler {
    private final bn tracker;
    private final v dispatcher;
    private final Thread.UncaughtExceptionHandler previous;

    public s(bn tracker, v dispatcher, Thread.UncaughtExceptionHandler previous, Context context) {
        this.tracker = tracker;
        this.dispatcher = dispatcher;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        tracker.a("Exception", e.toString(), thread.getName(), null);
        dispatcher.c();
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
