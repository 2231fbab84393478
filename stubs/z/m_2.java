// Stand-in for CameraX's CameraControl.OperationCanceledException (androidx.camera.core).
package z;

/** A camera operation was cancelled. */
public class m_2 extends Exception {
    public m_2(String message) {
        super(message);
    }
}
