/*
 * Future helpers; wrap mirrors a source into a separate SettableFuture.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;

/** Future helpers. */
public final class Futures {
    private Futures() {}

    /** A view that completes as the source does; cancelling the view leaves the source alone. */
    public static <V> ListenableFuture<V> wrap(ListenableFuture<V> source) {
        SettableFuture<V> view = new SettableFuture<>();
        // Runnable::run runs the copy on whichever thread completes the source, or right away if
        // the source is already done.
        source.addListener(() -> {
            try {
                view.complete(source.get());
            } catch (ExecutionException e) {
                // Unwraps the ExecutionException, so the view fails with the source's own cause.
                view.completeExceptionally(e.getCause());
            } catch (Exception e) {
                // A cancelled or interrupted source fails the view with that exception itself.
                view.completeExceptionally(e);
            }
        }, Runnable::run);
        return view;
    }
}
