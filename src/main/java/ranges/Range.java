/*
 * An immutable pair of ints, kept in the order given.
 */
package ranges;

/** A pair of ints. */
public class Range {
    public final int first;
    public final int second;

    public Range(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
