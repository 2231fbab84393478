// Stand-in for the CameraX Flutter plugin's async result (pigeon Result).
package Ma;

/** Receives a success value or an error. */
public interface o_2 {
    void a(Object result);

    void d(Throwable error);
}
