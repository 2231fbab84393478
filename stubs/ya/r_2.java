// Stand-in for a bundled connection holder (shrunk ya.r).
package ya;

/** A connection holder. */
public class r_2 {
}
