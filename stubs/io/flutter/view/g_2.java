// Stand-in for Flutter's shrunk string helpers (io.flutter.view.g_2): a prefix joined with a number.
package io.flutter.view;

public final class g_2 {
    /** Returns prefix followed by value, e.g. "Unknown storage: 2". */
    public static String f(int value, String prefix) {
        return prefix + value;
    }
}
