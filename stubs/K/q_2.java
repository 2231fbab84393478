// Stand-in for CameraX's OutConfig (androidx.camera.core.processing.util.OutConfig).
package K;

/** An output configuration; f is its target mask (2 = video capture). */
public class q_2 {
    public final int f;

    public q_2(int targets) {
        f = targets;
    }
}
