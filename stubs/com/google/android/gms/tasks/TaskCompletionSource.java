// Stand-in for Google Play services Tasks (com.google.android.gms.tasks.TaskCompletionSource): completes its Task.
package com.google.android.gms.tasks;

/** The producer side of a Task. */
public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() { return task; }

    public void setResult(T result) {
        if (!task.complete(result, null, false)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetResult(T result) { return task.complete(result, null, false); }

    public void setException(Exception e) {
        if (!task.complete(null, e, false)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetException(Exception e) { return task.complete(null, e, false); }

    boolean cancel() { return task.complete(null, null, true); }
}
