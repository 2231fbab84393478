// Stand-in for the CameraX Flutter plugin's CaptureRequestOptions host API proxy (shrunk c9).
package c9;

/** A stateless proxy; a is its kind. */
public class e_2 {
    public final int a;

    public e_2(int kind) {
        a = kind;
    }
}
