/*
 * Passes every read through to the wrapped stream; FilterInputStream adds no buffering.
 */
package datasource;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The stream of an open data source. */
public class ConnectionHolder extends FilterInputStream {
    public ConnectionHolder(InputStream in) {
        super(in);
    }
}
