/*
 * A Runnable bound to a holder whose target must be an OverlayBuilder. Kind 6 builds that
 * builder's overlays; any other kind throws IllegalStateException when run, and a target of
 * another type throws ClassCastException.
 */
package tasks;

import app.ui.DispatchHolder;
import overlay.OverlayBuilder;

/** Work for a holder; kind 6 builds the overlays of the holder's OverlayBuilder. */
public class Runner implements Runnable {
    private final DispatchHolder owner;
    private final int kind;

    public Runner(DispatchHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 6) throw new IllegalStateException("Unknown kind " + kind);
        ((OverlayBuilder) owner.target).buildOverlays();
    }
}
