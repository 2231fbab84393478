// Stand-in for a bundled result box (shrunk q.a).
package q;

/** Holds the last reply put in it. */
public class a_2 {
    public Object a;
}
