/*
 * Joins three strings in order; a null argument becomes the text "null".
 */
package strings;

/** Message helpers. */
public final class Messages {
    private Messages() {}

    public static String join(String a, String b, String c) {
        return a + b + c;
    }
}
