// Stand-in for CameraX's SurfaceOutput (androidx.camera.core.SurfaceOutput).
package K;

/** A surface handed to a processor. */
public class r_2 {
}
