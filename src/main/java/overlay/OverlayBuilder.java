/*
 * Holds overlay steps in a list that buildOverlays runs in insertion order; execute wraps one task
 * in a Trace section named by the label.
 */
package overlay;

import android.os.Trace;
import java.util.ArrayList;
import java.util.List;

/** Builds the overlays, each a step run in order. */
public class OverlayBuilder {
    public final List<Runnable> overlays = new ArrayList<>();

    /** Runs the task as one traced section named by label. */
    public void execute(Runnable task, String label) {
        Trace.beginSection(label);
        try {
            task.run();
        } finally {
            // Inside finally, endSection runs even when the task throws, keeping the trace
            // sections on this thread balanced.
            Trace.endSection();
        }
    }

    public void buildOverlays() {
        for (Runnable overlay : overlays) overlay.run();
    }
}
