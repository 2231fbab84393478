// Stand-in for CameraX's FallbackStrategy (androidx.camera.video.FallbackStrategy).
package Q;

/** A quality and the fallback rule code (1 to 4) around it; c is no fallback. */
public class c_2 {
    public static final c_2 c = new c_2(null, 0);
    public final g_2 a;
    public final int b;

    public c_2(g_2 quality, int rule) {
        a = quality;
        b = rule;
    }
}
