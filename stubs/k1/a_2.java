// Stand-in for Health Connect's TimeRangeFilter (k1.a_2): a time range from start to end.
package k1;

import java.time.Instant;

/** The time range a read covers. */
public final class a_2 {
    public final Instant start;
    public final Instant end;

    public a_2(Instant start, Instant end) {
        this.start = start;
        this.end = end;
    }
}
