// Stand-in for Google Play services Tasks (com.google.android.gms.tasks.SuccessContinuation).
package com.google.android.gms.tasks;

/** Maps a successful result to the next task. */
public interface SuccessContinuation<T, R> {
    Task<R> then(T result) throws Exception;
}
