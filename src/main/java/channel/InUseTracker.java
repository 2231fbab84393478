/*
 * Records which keys hold the channel in use; it is a set, so repeated updates with the same key
 * count once.
 */
package channel;

import java.util.HashSet;
import java.util.Set;

/** The users holding a channel in use. */
public class InUseTracker {
    public final Set<Object> inUse = new HashSet<>();

    public void update(Object key, boolean inUse) {
        if (inUse) this.inUse.add(key);
        else this.inUse.remove(key);
    }
}
