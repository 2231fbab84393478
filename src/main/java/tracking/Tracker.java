/*
 * Holds a capacity fixed at construction.
 */
package tracking;

/** A tracker of a fixed capacity. */
public class Tracker {
    public final int capacity;

    public Tracker(int capacity) {
        this.capacity = capacity;
    }
}
