/*
 * Callback for load failures, receiving the IOException the load failed with.
 */
package extract;

import java.io.IOException;

/** Told when a load fails. */
public interface LoadListener {
    void onError(IOException error);
}
