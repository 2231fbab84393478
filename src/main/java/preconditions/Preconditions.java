/*
 * A static argument check that throws IllegalArgumentException, with no message, when the
 * condition is false.
 */
package preconditions;

/** Argument checks. */
public final class Preconditions {
    private Preconditions() {}

    public static void checkArgument(boolean condition) {
        if (!condition) throw new IllegalArgumentException();
    }
}
