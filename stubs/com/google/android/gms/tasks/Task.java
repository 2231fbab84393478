// Stand-in for Google Play services Tasks (com.google.android.gms.tasks.Task): a result that completes once.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A result that completes once; listeners run when it completes, or at once if it has. */
public class Task<T> {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private T result;
    private Exception exception;

    public boolean isComplete() {
        synchronized (lock) { return complete; }
    }

    public boolean isSuccessful() {
        synchronized (lock) { return complete && !canceled && exception == null; }
    }

    public boolean isCanceled() {
        synchronized (lock) { return canceled; }
    }

    public T getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (canceled) throw new CancellationException("Task is already canceled.");
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }
    }

    /** The result, or the task's exception thrown as it is when it is an X. */
    public <X extends Throwable> T getResult(Class<X> type) throws X {
        Exception e = getException();
        if (type.isInstance(e)) throw type.cast(e);
        return getResult();
    }

    public Exception getException() {
        synchronized (lock) { return exception; }
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Without an executor, the listener runs on the thread that completes the task, or at once
        // on the caller if the task is already complete. Play services runs such listeners on the
        // main thread, and continueWith, which comes through here, runs its continuation the same
        // way.
        return addOnCompleteListener(Runnable::run, listener);
    }

    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        whenDone(() -> executor.execute(() -> listener.onComplete(this)));
        return this;
    }

    /** Continues with the continuation's result, or fails with its exception. */
    public <R> Task<R> continueWith(Continuation<T, R> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        addOnCompleteListener(task -> {
            try {
                next.setResult(continuation.then(task));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next.getTask();
    }

    /** Continues with the task the continuation makes from the result; a failure or cancel passes through. */
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<T, R> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        addOnCompleteListener(executor, task -> {
            if (!task.isSuccessful()) {
                passFailure(task, next);
                return;
            }
            try {
                continuation.then(task.getResult()).addOnCompleteListener(t -> {
                    if (t.isSuccessful()) next.setResult(t.getResult()); else passFailure(t, next);
                });
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next.getTask();
    }

    private static void passFailure(Task<?> task, TaskCompletionSource<?> next) {
        if (task.isCanceled()) next.cancel(); else next.setException(task.getException());
    }

    private void whenDone(Runnable action) {
        synchronized (lock) {
            if (!complete) { pending.add(action); return; }
        }
        action.run();
    }

    boolean complete(T value, Exception error, boolean cancel) {
        List<Runnable> run;
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = error;
            canceled = cancel;
            run = new ArrayList<>(pending);
            pending.clear();
            lock.notifyAll();
        }
        for (Runnable r : run) r.run();
        return true;
    }

    void waitDone() throws InterruptedException {
        synchronized (lock) {
            while (!complete) lock.wait();
        }
    }

    /** Thrown by getResult when the task failed. */
    public static class RuntimeExecutionException extends RuntimeException {
        public RuntimeExecutionException(Throwable cause) { super(cause); }
    }

    /** Thrown by getResult when the task was canceled. */
    public static class CancellationException extends IllegalStateException {
        public CancellationException(String message) { super(message); }
    }
}
