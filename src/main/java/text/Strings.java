/*
 * Appends to the caller's builder, so the builder keeps the new text after return and any earlier
 * content is part of the result.
 */
package text;

/** String helpers. */
public final class Strings {
    private Strings() {}

    /** Appends a then b to sb and returns its text. */
    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
