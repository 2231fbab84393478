// Stand-in for Play services' pending-task registry (shrunk I7.d).
package I7;

import java.util.ArrayList;
import java.util.Collection;

/** Pending task sources in e, guarded by f. */
public class d {
    public final Object f = new Object();
    public final Collection<Object> e = new ArrayList<>();
}
