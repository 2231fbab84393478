/*
 * Each state carries the char stored for it, and StateFactory.fromChar maps that char back.
 */
package measurement;

/** A stored consent state, coded by one character. */
public enum InitState {
    UNINITIALIZED('-'),
    DENIED('0'),
    GRANTED('1');

    public final char code;

    InitState(char code) {
        this.code = code;
    }
}
