/*
 * Interface for a stream's seek queries over positions and start-end ranges; SeekPoint is the
 * immutable pair of a time and a byte position that getSeekPoint returns.
 */
package extract;

/** Maps positions in a stream to places to read from. */
public interface SeekMap {
    boolean isSeekable();

    SeekPoint getSeekPoint(long position);

    long getStartOffset();

    long getMinDuration(long value);

    long getPosition(long value);

    long getDurationUs(long start, long end);

    long getSkipOffset(long start, long end);

    long getTimeOffset(long start, long end);

    long clampOffset(long start, long end);

    long getDefaultDuration(long start, long end);

    /** A time and the byte position to read it from. */
    class SeekPoint {
        public final long timeUs;
        public final long position;

        /**
         * Stores both values exactly as given; nothing checks them, so negative values are kept.
         */
        public SeekPoint(long timeUs, long position) {
            this.timeUs = timeUs;
            this.position = position;
        }
    }
}
