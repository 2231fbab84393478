// Stand-in for a bundled flow transform (shrunk I9.P).
package I9;

/** Maps one flow value. */
public interface P_2 {
    Object a(Object value);
}
