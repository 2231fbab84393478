// Stand-in for CameraX's CameraInfo (androidx.camera.core.CameraInfo).
package B;

/** A camera's lens facing (0 front, 1 back) and sensor rotation in degrees. */
public interface A_2 {
    int lensFacing();

    int sensorRotation();
}
