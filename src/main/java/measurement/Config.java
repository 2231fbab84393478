/*
 * Resolves long flags from one map in up to three steps: the app-scoped entry, then the global
 * entry, then the FlagKey default.
 */
package measurement;

import java.util.HashMap;
import java.util.Map;

/** Flag values by name; an unset flag gives its key's default. */
public class Config {
    public final Map<String, Long> values = new HashMap<>();

    /** The flag's value; a null appId reads the global value, otherwise "appId:name" first. */
    public long getLong(String appId, FlagKey key) {
        // For appId "x" and flag "n" the first lookup is "x:n"; a null appId skips straight to
        // "n".
        Long value = appId == null ? null : values.get(appId + ":" + key.name);
        if (value == null) value = values.get(key.name);
        return value != null ? value : key.defaultValue;
    }
}
