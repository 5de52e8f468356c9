/*
 * Polls a condition, running the main looper's pending tasks before each check and pausing briefly
 * between checks, until the condition holds or a time limit passes.
 */
package net.xk.douya;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits in tests: replies posted from OkHttp threads run only when the main looper idles. */
public final class Idle {

    private Idle() {
    }

    /** Idles the main looper until condition holds; fails after millis. */
    public static void until(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Runs what background threads have posted so far, so the condition sees their
            // effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so one last look is always taken past the deadline
            // before failing.
            if (System.currentTimeMillis() > end) {
                fail("condition not met within " + millis + " ms");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing the test.
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }
}
