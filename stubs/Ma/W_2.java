// Stand-in for the CameraX Flutter plugin's InstanceManager: objects kept under ids shared with Dart.
package Ma;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/** Keeps objects under ids; ids for host-created objects start at 65536. */
public class W_2 {
    private final Map<Long, Object> byId = new HashMap<>();
    private final Map<Object, Long> ids = new IdentityHashMap<>();
    private long next = 65536;

    /** Adds an object created from Dart under its id. */
    public void a(Object instance, long id) {
        if (byId.containsKey(id)) throw new IllegalArgumentException("Identifier has already been added: " + id);
        byId.put(id, instance);
        ids.put(instance, id);
    }

    /** Adds a host-created object and returns its new id. */
    public long b(Object instance) {
        while (byId.containsKey(next)) next++;
        a(instance, next);
        return next++;
    }

    /** Whether the object is kept. */
    public boolean d(Object instance) {
        return ids.containsKey(instance);
    }

    /** The object's id, or null. */
    public Long e(Object instance) {
        return ids.get(instance);
    }

    /** The object under id, or null. */
    public Object f(long id) {
        return byId.get(id);
    }
}
