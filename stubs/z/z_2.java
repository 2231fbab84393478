// Stand-in for CameraX's FocusMeteringAction (androidx.camera.core).
package z;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The points per mode and the auto-cancel time in ms (0 for none) a builder collected. */
public class z_2 {
    public final List<c0_2> af;
    public final List<c0_2> ae;
    public final List<c0_2> awb;
    public final long autoCancel;

    public z_2(e7.W_2 builder) {
        af = Collections.unmodifiableList(new ArrayList<>(builder.af));
        ae = Collections.unmodifiableList(new ArrayList<>(builder.ae));
        awb = Collections.unmodifiableList(new ArrayList<>(builder.awb));
        autoCancel = builder.b;
    }
}
