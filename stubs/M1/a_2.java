// Stand-in for a bundled helper (shrunk M1.a): map puts and fallback-rule names.
package M1;

import java.util.HashMap;

/** Small helpers. */
public final class a_2 {
    private static final String[] RULES = {"HIGHER_QUALITY_OR_LOWER_THAN", "HIGHER_QUALITY_THAN", "LOWER_QUALITY_OR_HIGHER_THAN", "LOWER_QUALITY_THAN"};

    /** Puts k1 to v1 and k2 to v2. */
    public static void h(int v1, HashMap map, String k1, int v2, String k2) {
        map.put(k1, v1);
        map.put(k2, v2);
    }

    /** The name of a fallback rule stored as ordinal + 1, or "null". */
    public static String r(int rule) {
        return rule >= 1 && rule <= RULES.length ? RULES[rule - 1] : "null";
    }
}
