/*
 * Immutable holder of a scheme code fixed at construction.
 */
package connection;

/** A connection's settings; scheme is 1 for https, 2 for http. */
public class ConnectionConfig {
    public final int scheme;

    public ConnectionConfig(int scheme) {
        this.scheme = scheme;
    }
}
