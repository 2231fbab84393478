// Stand-in for a bundled multi-purpose holder (shrunk A5.L): slots, and the settings config queue.
package A5;

import java.util.concurrent.ConcurrentLinkedQueue;

/** A holder of three slots; kind 8 is the settings config queue, kept in b. */
public class L_2 {
    public final int a;
    public Object b;
    public Object c;
    public Object d_2;

    public L_2(int kind) {
        a = kind;
        if (kind == 8) b = new ConcurrentLinkedQueue<Object>();
    }

    public L_2(int kind, boolean flag) {
        this(kind);
    }
}
