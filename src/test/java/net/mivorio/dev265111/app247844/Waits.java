/*
 * Used wherever a result comes from a background thread; it gives up after 500 rounds, about five
 * seconds of sleep.
 */
package net.mivorio.dev265111.app247844;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Runs the main looper, 10 ms at a time, until work posted from other threads has made the
 * condition true.
 */
final class Waits {
    static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // The condition is checked once more here, so a condition met in the last round still
        // passes.
        assertTrue("timed out", condition.call());
    }
}
