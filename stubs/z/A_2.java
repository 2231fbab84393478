// Stand-in for CameraX's FocusMeteringResult (androidx.camera.core).
package z;

/** Whether focus succeeded. */
public class A_2 {
    public final boolean a;

    public A_2(boolean focusSuccessful) {
        a = focusSuccessful;
    }
}
