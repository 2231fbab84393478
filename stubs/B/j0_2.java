// Stand-in for CameraX's LensFacingCameraFilter (androidx.camera.core.impl.LensFacingCameraFilter).
package B;

import java.util.ArrayList;
import java.util.List;

/** Keeps the cameras whose lens faces the given way. */
public class j0_2 {
    public final int a;

    public j0_2(int lensFacing) {
        a = lensFacing;
    }

    public List<A_2> b(List<A_2> infos) {
        List<A_2> kept = new ArrayList<>();
        for (A_2 info : infos) if (info.lensFacing() == a) kept.add(info);
        return kept;
    }
}
