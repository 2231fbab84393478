// Stand-in for CameraX's FocusMeteringAction.Builder (androidx.camera.core).
package e7;

import java.util.ArrayList;
import java.util.List;
import z.c0_2;

/** Collects points per mode (1 AF, 2 AE, 4 AWB); b is the auto-cancel time in ms, 0 for none. */
public class W_2 {
    public final List<c0_2> af = new ArrayList<>();
    public final List<c0_2> ae = new ArrayList<>();
    public final List<c0_2> awb = new ArrayList<>();
    /**
     * Writable directly with any value here; CameraX sets it only through the builder's own
     * methods.
     */
    public long b = 5000;

    public W_2(c0_2 point, int modes) {
        a(point, modes);
    }

    /** Adds point for each mode set in modes. */
    public W_2 a(c0_2 point, int modes) {
        if (modes < 1 || modes > 7) throw new IllegalArgumentException("Invalid metering mode " + modes);
        if ((modes & 1) != 0) af.add(point);
        if ((modes & 2) != 0) ae.add(point);
        if ((modes & 4) != 0) awb.add(point);
        return this;
    }
}
