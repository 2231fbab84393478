// Stand-in for CameraX's CameraControlInternal (androidx.camera.core.impl.CameraControlInternal).
package B;

/** A camera control. */
public interface z_2 {
    /** The implementation behind this control. */
    z_2 a();
}
