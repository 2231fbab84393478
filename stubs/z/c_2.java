// Stand-in for CameraX's Logger (androidx.camera.core.Logger).
package z;

import android.util.Log;

/** Logs through android.util.Log. */
public final class c_2 {
    /** Warning with a throwable. */
    public static void I(String tag, String message, Throwable t) {
        // Always logs; CameraX's Logger first checks whether the level is enabled.
        Log.w(tag, message, t);
    }

    /** Debug. */
    public static void n(String tag, String message) {
        Log.d(tag, message);
    }
}
