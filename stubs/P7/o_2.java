// Stand-in for a bundled listener marker (shrunk P7.o).
package P7;

/** Marks a listener. */
public interface o_2 {
}
