/*
 * Builds a string by alternating literals with one argument each, chosen by type code; literals
 * must hold one more element than argTypes, and formats is read at the same index as argTypes.
 */
package app.ui;

import java.util.List;
import java.util.Locale;

// Interleaves literals with argument values chosen by the type codes 1 to 4.
public final class MessageFormatter {
    public List argTypes;
    public List literals;
    public List formats;

    /**
     * Codes 1 to 4 append stringArg, longArg, intArg or secondLongArg, the last three through
     * formats with Locale.US; other codes append nothing. With literals ["a=", "!"], argTypes [2]
     * and formats ["%d"], longArg 7 gives "a=7!".
     */
    public String formatMessage(String stringArg, long longArg, long secondLongArg, int intArg) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.argTypes.size(); i++) {
            sb.append((String) this.literals.get(i));
            if (((Integer) this.argTypes.get(i)).intValue() == 1) {
                sb.append(stringArg);
            } else if (((Integer) this.argTypes.get(i)).intValue() == 2) {
                sb.append(String.format(Locale.US, (String) this.formats.get(i), Long.valueOf(longArg)));
            } else if (((Integer) this.argTypes.get(i)).intValue() == 3) {
                sb.append(String.format(Locale.US, (String) this.formats.get(i), Integer.valueOf(intArg)));
            } else if (((Integer) this.argTypes.get(i)).intValue() == 4) {
                sb.append(String.format(Locale.US, (String) this.formats.get(i), Long.valueOf(secondLongArg)));
            }
        }
        // Appends the trailing literal; a literals list no longer than argTypes throws
        // IndexOutOfBoundsException here.
        sb.append((String) this.literals.get(this.argTypes.size()));
        return sb.toString();
    }
}
