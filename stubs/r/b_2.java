// Stand-in for CameraX's Camera2ImplConfig (androidx.camera.camera2.impl).
package r;

import android.hardware.camera2.CaptureRequest;

/** Option ids for capture request keys. */
public final class b_2 {
    /**
     * Returns only the id string, where Camera2ImplConfig returns a Config.Option.
     */
    public static String t(CaptureRequest.Key<?> key) {
        return "camera2.captureRequest.option." + key.getName();
    }
}
