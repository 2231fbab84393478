// Stand-in for the CameraX Flutter plugin's Camera2CameraControl proxy.
package Ma;

import android.app.Activity;

/** Holds the current activity. */
public class c_2 {
    public Activity a;
}
