// Stand-in for the CameraX Flutter plugin's MeteringPoint host API proxy.
package Ma;

import android.app.Activity;

/** Holds the current activity. */
public class Y_2 {
    public Activity a;
}
