// Stand-in for shrunk Kotlin enum helpers bundled with Flutter (io.flutter.view.g_2).
package io.flutter.view;

/** Names of int-stored enum values. */
public final class g_2 {
    private g_2() {}

    /** The name of a stored scheme value (1 HTTPS, 2 HTTP, else "null"). */
    public static String r(int value) {
        return value == 1 ? "HTTPS" : value == 2 ? "HTTP" : "null";
    }
}
