/*
 * A contract for parsing a document fetched for a uri through a connection holder; failures
 * surface as IOException.
 */
package snapshot;

import android.net.Uri;
import datasource.ConnectionHolder;
import java.io.IOException;

/** Parses a document read from a data source. */
public interface Snapshotable {
    Object parseXml(Uri uri, ConnectionHolder connectionHolder) throws IOException;
}
