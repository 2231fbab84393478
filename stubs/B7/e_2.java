// Stand-in for the bundled list helper (shrunk B7).
package B7;

/** A stateless proxy; a is its kind. */
public class e_2 {
    public final int a;

    public e_2(int kind) {
        a = kind;
    }
}
