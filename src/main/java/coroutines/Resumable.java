package coroutines;

/** A suspended caller waiting for a result. */
public interface Resumable {
    /** Cancels the caller; the cause may be null. */
    boolean cancel(Throwable cause);

    /** Resumes with a value or a failure made by results.ResultUtils. */
    void resumeWith(Object result);
}
