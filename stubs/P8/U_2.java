// Stand-in for the CameraX Flutter plugin's CameraSelector host API proxy (shrunk P8).
package P8;

/** A stateless proxy; a is its kind. */
public class U_2 {
    public final int a;

    public U_2(int kind) {
        a = kind;
    }
}
