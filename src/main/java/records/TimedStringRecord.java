/*
 * An immutable value pairing a string with a millisecond time given by the caller.
 */
package records;

/** A string with the time it was made. */
public class TimedStringRecord {
    public final long timeMillis;
    public final String value;

    public TimedStringRecord(long timeMillis, String value) {
        this.timeMillis = timeMillis;
        this.value = value;
    }
}
