/*
 * Converts System.nanoTime to microseconds, truncating; for example, 1999 ns gives 1.
 */
package clock;

/** Monotonic time. */
public class Clock {
    /** Microseconds since an arbitrary start; only differences mean anything. */
    public static long now() {
        return System.nanoTime() / 1000;
    }
}
