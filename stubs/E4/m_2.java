// Stand-in for AndroidX core's Preconditions (androidx.core.util.Preconditions).
package E4;

/** Checks that throw with the message when the condition is false. */
public final class m_2 {
    /** Argument check. */
    public static void e(String message, boolean ok) {
        if (!ok) throw new IllegalArgumentException(message);
    }

    /** State check. */
    public static void j(String message, boolean ok) {
        if (!ok) throw new IllegalStateException(message);
    }
}
