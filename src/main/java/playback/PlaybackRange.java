/*
 * An immutable start and end time in microseconds, stored exactly as passed.
 */
package playback;

/** A time range in microseconds; an end of Long.MIN_VALUE + 1 is unset. */
public class PlaybackRange {
    public final long start;
    public final long end;

    public PlaybackRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
