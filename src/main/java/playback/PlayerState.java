/*
 * Mutable duration display. Callers set the flags and durationMs, then call refresh to rebuild
 * durationText. unbounded wins over hasEnd; e.g. durationMs 61500 with hasEnd gives "61 s", by
 * integer division.
 */
package playback;

/** What the player shows about the duration. */
public class PlayerState {
    public boolean hasEnd;
    public boolean unbounded;
    /** While set, refresh keeps the old text. */
    public boolean stale;
    public long durationMs;
    public String durationText = "";

    /** Recomputes the duration text: "live", seconds, or empty without an end. */
    public void refresh() {
        if (stale) return;
        durationText = unbounded ? "live" : hasEnd ? durationMs / 1000 + " s" : "";
    }
}
