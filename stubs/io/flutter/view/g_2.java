// Stand-in for a Flutter embedding string helper (io.flutter.view.g_2): message concatenation.
package io.flutter.view;

/** Static string helpers. */
public final class g_2 {
    private g_2() {
    }

    /** Returns prefix followed by value, e.g. f(8, "Invalid padding: ") is "Invalid padding: 8". */
    public static String f(int value, String prefix) {
        return prefix + value;
    }
}
