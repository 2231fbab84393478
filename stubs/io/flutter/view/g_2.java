// Stand-in for shrunk Kotlin string helpers bundled with Flutter (io.flutter.view.g_2).
package io.flutter.view;

/** Messages built from numbers, and names of int-stored enum values. */
public final class g_2 {
    private g_2() {}

    /** Returns prefix followed by value, e.g. "Unknown storage: 2". */
    public static String f(int value, String prefix) {
        return prefix + value;
    }

    /** The name of a stored scheme value (1 HTTPS, 2 HTTP, else "null"). */
    public static String r(int value) {
        return value == 1 ? "HTTPS" : value == 2 ? "HTTP" : "null";
    }
}
