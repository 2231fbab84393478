// Stand-in for kotlinx.coroutines' Flow (kotlinx.coroutines.flow.Flow).
package Rb;

/** A stream of values handed to a collector. */
public interface d {
    /** Collects every value into collector; returns the suspension marker if it suspended. */
    Object G(e_2 collector, wb.f continuation);
}
