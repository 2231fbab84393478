// Stand-in for Google Play services Tasks (com.google.android.gms.tasks.Continuation).
package com.google.android.gms.tasks;

/** Maps a completed task to the next result. */
public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
