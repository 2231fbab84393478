// Stand-in for CameraX's SurfaceProcessorInternal (androidx.camera.core.processing).
package K;

/** Receives the surfaces to draw on. */
public interface s_2 {
    void c(r_2 output);
}
