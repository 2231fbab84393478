// Stand-in for Kotlin's Unit (kotlin.Unit).
package sb;

/** The single "no value" result. */
public final class l_2 {
    public static final l_2 a = new l_2();

    private l_2() {
    }
}
