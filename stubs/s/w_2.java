// Stand-in for a bundled enum helper (shrunk s.w): enum values passed as ordinal + 1, 0 for null.
package s;

/** Enum ordinals from their stored values. */
public final class w_2 {
    public static int n(int value) {
        if (value == 0) throw new NullPointerException();
        return value - 1;
    }
}
