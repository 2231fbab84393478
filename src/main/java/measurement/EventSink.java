/*
 * Every public method funnels into write, which adds any arguments after the message and prints
 * one line with Log.println at this sink's priority and tag.
 */
package measurement;

import android.util.Log;

/** One log channel: writes a message and its arguments at a fixed priority under a tag. */
public class EventSink {
    private final int priority;
    private final String tag;

    public EventSink(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void log(String message) {
        write(message);
    }

    /**
     * Here the argument comes before the message, unlike the other methods.
     */
    public void logWithArg(Object arg, String message) {
        write(message, arg);
    }

    public void logWithTwoArgs(String message, Object a, Object b) {
        write(message, a, b);
    }

    public void logWithThreeArgs(String message, Object a, Object b, Object c) {
        write(message, a, b, c);
    }

    // "message: a, b, c"
    private void write(String message, Object... args) {
        StringBuilder sb = new StringBuilder(message);
        for (int i = 0; i < args.length; i++) {
            // The first argument follows ": " and later ones follow ", "; e.g. ("Saved", 1, 2)
            // prints "Saved: 1, 2", and with no arguments the message prints unchanged.
            sb.append(i == 0 ? ": " : ", ").append(args[i]);
        }
        Log.println(priority, tag, sb.toString());
    }
}
