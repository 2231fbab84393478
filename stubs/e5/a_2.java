// Stand-in for CameraX's TargetUtils (androidx.camera.core.processing.TargetUtils).
package e5;

import java.util.ArrayList;
import java.util.List;

/** Names use-case targets. */
public final class a_2 {
    /** The targets set in the mask (1 PREVIEW, 2 VIDEO_CAPTURE, 4 IMAGE_CAPTURE), joined by "|". */
    public static String B(int targets) {
        List<String> names = new ArrayList<>();
        if ((targets & 1) != 0) names.add("PREVIEW");
        if ((targets & 4) != 0) names.add("IMAGE_CAPTURE");
        if ((targets & 2) != 0) names.add("VIDEO_CAPTURE");
        return String.join("|", names);
    }
}
