// Stand-in for CameraX's Camera2CameraControlImpl (androidx.camera.camera2.internal).
package s;

/** The Camera2 camera control implementation; m is its Camera2CameraControl. */
public class m_2 implements B.z_2 {
    public final Object m;

    public m_2(Object camera2Control) {
        m = camera2Control;
    }

    @Override
    public B.z_2 a() {
        return this;
    }
}
