// Stand-in for a bundled callback (shrunk za.e) bound to its owner.
package za;

/** A callback bound to its owner. */
public class e_2 {
    public final Object a;
    public final int b;

    public e_2(Object owner, int kind) {
        a = owner;
        b = kind;
    }
}
