// Stand-in for Guava's FutureCallback as bundled in CameraX (androidx.camera.core.impl.utils.futures).
package F;

/** Told the outcome of a future. */
public interface c_2 {
    void onSuccess(Object result);

    void g(Throwable t);
}
