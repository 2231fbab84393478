// Stand-in for CameraX's CaptureRequestOptions (androidx.camera.camera2.interop).
package y;

/** Capture request options. */
public class e_2 {
    public final B.t0_2 a;

    public e_2(B.t0_2 options) {
        a = options;
    }
}
