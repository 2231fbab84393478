package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs listeners when done. */
public interface ListenableFuture<V> extends Future<V> {
    /** Runs the listener on the executor when done, or now if already done. */
    void addListener(Runnable listener, Executor executor);
}
