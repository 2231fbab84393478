// Stand-in for a bundled factory type (shrunk Ka.a).
package Ka;

/** A factory. */
public interface a_2 {
}
