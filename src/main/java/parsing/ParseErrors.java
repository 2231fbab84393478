/*
 * A checked IOException for input that cannot be parsed; malformed only forwards its message and
 * cause to the constructor.
 */
package parsing;

import java.io.IOException;

/** Data that could not be parsed. */
public class ParseErrors extends IOException {
    public ParseErrors(String message, Throwable cause) {
        super(message, cause);
    }

    /** A malformed manifest. */
    public static ParseErrors malformed(String message, Throwable cause) {
        return new ParseErrors(message, cause);
    }
}
