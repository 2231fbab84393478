/*
 * Meant to run once the future is done, so get returns without waiting, and the outcome goes to
 * the callback.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import work.SessionRef;

/** Run when the future is done: hands its outcome to the callback. */
public class WrappedCallback implements Runnable {
    public final int kind;
    private final ListenableFuture future;
    private final SessionRef callback;

    public WrappedCallback(int kind, ListenableFuture future, SessionRef callback) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            // If this runs before the future completes, get blocks the current thread.
            value = future.get();
        } catch (ExecutionException e) {
            // Passes the cause, not the wrapper, so the callback sees the original failure.
            callback.onFailure(e.getCause());
            return;
        } catch (Exception e) {
            // Cancellation and interruption arrive as the exception itself.
            callback.onFailure(e);
            return;
        }
        // onSuccess runs outside the try, so an exception it throws propagates instead of reaching
        // onFailure.
        callback.onSuccess(value);
    }
}
