/*
 * An input buffer whose submission is one-shot: the first submit closes it and completes its
 * future.
 */
package codec;

import futures.SettableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

/** An encoder input buffer; closed once submitted or canceled, when its future completes. */
public class ChangeListener {
    public AtomicBoolean closed = new AtomicBoolean();
    public long presentationTime;
    /** Marks the end of the stream. */
    public boolean queued;
    public final SettableFuture<Void> future = new SettableFuture<>();

    /** Submits the buffer once; false if it was already closed. */
    public boolean submit() {
        // getAndSet tests and closes in one atomic step, so concurrent submits yield exactly one
        // true.
        if (closed.getAndSet(true)) return false;
        future.complete(null);
        return true;
    }
}
