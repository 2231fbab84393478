// Stand-in for CameraX's DualSurfaceProcessorNode (androidx.camera.core.processing.concurrent).
package A;

/** Holds the surface processor in c. */
public class o_2 {
    public Object c;
}
