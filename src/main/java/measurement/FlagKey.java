/*
 * Pairs a flag name with the long that Config returns when the map has no entry for it.
 */
package measurement;

/** A named flag with its default. */
public class FlagKey {
    public final String name;
    public final long defaultValue;

    public FlagKey(String name, long defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
