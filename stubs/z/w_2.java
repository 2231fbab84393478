// Stand-in for CameraX's DisplayOrientedMeteringPointFactory (androidx.camera.core).
package z;

import android.view.Display;

/** Makes metering points from normalized display coordinates, turned to the camera sensor's orientation. */
public class w_2 {
    public final Display a;
    public final B.A_2 b;

    /**
     * Takes no surface width and height; CameraX's factory needs both and maps coordinates within
     * them.
     */
    public w_2(Display display, B.A_2 cameraInfo) {
        a = display;
        b = cameraInfo;
    }

    public c0_2 a(float x, float y, float size) {
        boolean front = b.lensFacing() == 0;
        int display = a.getRotation() * 90;
        int turn = front ? (360 - (b.sensorRotation() + display) % 360) % 360 : (b.sensorRotation() - display + 360) % 360;
        float px = turn == 90 || turn == 270 ? y : x;
        float py = turn == 90 || turn == 270 ? x : y;
        if (turn == 90 || turn == 180) py = 1 - py;
        if (turn == 180 || turn == 270) px = 1 - px;
        return new c0_2(front ? 1 - px : px, py, size);
    }
}
