/*
 * Wraps a Handler bound to the given Looper. post queues work for that looper's thread, and
 * checkOnThread compares the caller's looper with it.
 */
package measurement;

import android.os.Handler;
import android.os.Looper;

/** The measurement worker: runs posted work on its looper's thread. */
public class Scheduler {
    public final Handler handler;

    public Scheduler(Looper looper) {
        this.handler = new Handler(looper);
    }

    /** Throws when called off the worker thread. */
    public void checkOnThread() {
        // Looper.myLooper() is null on a thread without a looper, so such a caller also throws.
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
