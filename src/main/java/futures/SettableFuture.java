/*
 * Adapts CompletableFuture to Guava's ListenableFuture: each listener runs on its executor once
 * the future completes in any way.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** A ListenableFuture completed by its owner. */
public class SettableFuture<V> extends CompletableFuture<V> implements ListenableFuture<V> {
    @Override
    public void addListener(Runnable listener, Executor executor) {
        // whenComplete fires at once if the future is already done, so listeners added late still
        // run.
        whenComplete((value, error) -> executor.execute(listener));
    }
}
