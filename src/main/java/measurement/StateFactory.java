/*
 * Scans the InitState values in order: '1' gives GRANTED, '0' gives DENIED, and any other char,
 * '-' included, gives UNINITIALIZED.
 */
package measurement;

/** Decodes stored states. */
public final class StateFactory {
    private StateFactory() {}

    /** The state coded by c; an unknown code is UNINITIALIZED. */
    public static InitState fromChar(char c) {
        for (InitState state : InitState.values()) {
            if (state.code == c) return state;
        }
        return InitState.UNINITIALIZED;
    }
}
