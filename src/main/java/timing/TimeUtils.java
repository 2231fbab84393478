/*
 * Converts microseconds to milliseconds and keeps the unset marker unchanged.
 */
package timing;

/** Time conversions. */
public final class TimeUtils {
    private TimeUtils() {}

    /** Microseconds to milliseconds; the unset value (Long.MIN_VALUE + 1) stays as it is. */
    public static long toMillis(long value) {
        // Division truncates toward zero; e.g. 1999 gives 1 and -1999 gives -1.
        return value == Long.MIN_VALUE + 1 ? value : value / 1000;
    }
}
