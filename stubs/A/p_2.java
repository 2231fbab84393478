// Stand-in for a bundled method handler (shrunk A.p): forwards calls to the handler in its slot.
package A;

/** Forwards each call to the Ia.p_2 kept in b; with none there the call is not implemented. */
public class p_2 implements Ia.p_2 {
    public final Object a;
    public final int c;
    public Object b;

    public p_2(Object owner, int kind) {
        a = owner;
        c = kind;
    }

    @Override
    public void onMethodCall(Ia.o_2 call, Ia.q_2 result) {
        if (b instanceof Ia.p_2) {
            ((Ia.p_2) b).onMethodCall(call, result);
        } else {
            result.notImplemented();
        }
    }
}
