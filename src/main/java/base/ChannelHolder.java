/*
 * Keeps a fixed reference to its core, set once at construction.
 */
package base;

/** Holds the core that owns it. */
public class ChannelHolder {
    public final Object core;

    public ChannelHolder(Object core) {
        this.core = core;
    }
}
