/*
 * Bridges a result-or-error callback to a Play services Task by completing the shared
 * TaskCompletionSource on either path.
 */
package callback;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes its task source with the service's result or error. */
public class ResultCallback {
    private final TaskCompletionSource source;

    public ResultCallback(TaskCompletionSource source) {
        this.source = source;
    }

    public void onResult(Object result) {
        source.setResult(result);
    }

    /**
     * A TaskCompletionSource completes once, so calling onError after onResult, or either one
     * twice, throws IllegalStateException.
     */
    public void onError(Exception error) {
        source.setException(error);
    }
}
