// Stand-in for a bundled flow collector (shrunk I9.M) applying a transform.
package I9;

/** Emits each value through the transform to the downstream collector. */
public class M_2 implements kotlinx.coroutines.flow.FlowCollector {
    public final kotlinx.coroutines.flow.FlowCollector a;
    public final P_2 b;
    public final int c;

    public M_2(kotlinx.coroutines.flow.FlowCollector downstream, P_2 transform, int kind) {
        a = downstream;
        b = transform;
        c = kind;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        return a.emit(b.a(value), continuation);
    }
}
