/*
 * Maps a failed load, its IOException and the running error count to a RetryAction.
 */
package loading;

import java.io.IOException;
import retry.RetryAction;

/** Decides what follows a load error. */
public interface LoadErrorPolicy {
    RetryAction onLoadError(Loadable loadable, long start, long end, IOException error, int errorCount);
}
