// Stand-in for kotlinx.coroutines' FlowCollector (kotlinx.coroutines.flow.FlowCollector).
package Rb;

/** Receives flow values. */
public interface e_2 {
    /** Emits value; returns the suspension marker if it suspended. */
    Object a(Object value, wb.f continuation);
}
