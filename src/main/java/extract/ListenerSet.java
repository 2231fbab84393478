/*
 * Pairs a load's fixed listener with a completion flag that complete sets and nothing here clears.
 */
package extract;

/** A load's listener and whether the load completed. */
public class ListenerSet {
    public final LoadListener listener;
    public boolean completed;

    public ListenerSet(LoadListener listener) {
        this.listener = listener;
    }

    public void complete() {
        completed = true;
    }
}
