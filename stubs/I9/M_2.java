// Stand-in for a bundled flow collector (shrunk I9.M) applying a transform.
package I9;

/** Emits each value through the transform to the downstream collector. */
public class M_2 implements Rb.e_2 {
    public final Rb.e_2 a;
    public final P_2 b;
    public final int c;

    public M_2(Rb.e_2 downstream, P_2 transform, int kind) {
        a = downstream;
        b = transform;
        c = kind;
    }

    @Override
    public Object a(Object value, wb.f continuation) {
        return a.a(b.a(value), continuation);
    }
}
