// Stand-in for Flutter's activity plugin binding implementation (s.o0_2): holds the attached Activity.
package s;

import Fa.b_2;

/** Concrete activity binding; field a is the Activity. */
public class o0_2 implements b_2 {
    public final Object a;

    public o0_2(Object a) {
        this.a = a;
    }
}
