// Stand-in for CameraX's MutableOptionsBundle (androidx.camera.core.impl).
package B;

import java.util.LinkedHashMap;
import java.util.Map;

/** Options under their ids, changeable. */
public class n0_2 {
    public final Map<Object, Object> a = new LinkedHashMap<>();

    public static n0_2 u() {
        return new n0_2();
    }

    /** Puts option. */
    public void x(Object option, Object value) {
        a.put(option, value);
    }

    /** Removes option. */
    public void y(Object option) {
        a.remove(option);
    }
}
