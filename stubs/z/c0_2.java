// Stand-in for CameraX's MeteringPoint (androidx.camera.core.MeteringPoint).
package z;

/** A normalized point on the sensor and its size. */
public class c0_2 {
    /**
     * No surface aspect ratio, which MeteringPoint also carries.
     */
    public final float x;
    public final float y;
    public final float size;

    public c0_2(float x, float y, float size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
