// Stand-in for CameraX's CameraSelector (androidx.camera.core.CameraSelector).
package z;

import java.util.LinkedHashSet;
import java.util.List;

/** Selects cameras through its filters, in order. */
public class q_2 {
    public final LinkedHashSet<B.j0_2> a;

    public q_2(LinkedHashSet filters) {
        a = filters;
    }

    /** The infos every filter keeps, in their order. */
    public List a(List cameraInfos) {
        List<B.A_2> kept = cameraInfos;
        // Infos a filter adds stay in the result here, while CameraX keeps only infos from the
        // input list.
        for (B.j0_2 filter : a) kept = filter.b(kept);
        return kept;
    }
}
