// Stand-in for CameraX's OptionsBundle (androidx.camera.core.impl).
package B;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A fixed copy of options. */
public class t0_2 {
    public final Map<Object, Object> a;

    private t0_2(Map<Object, Object> options) {
        a = options;
    }

    public static t0_2 t(n0_2 source) {
        return new t0_2(Collections.unmodifiableMap(new LinkedHashMap<>(source.a)));
    }
}
