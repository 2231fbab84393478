/*
 * An immutable decision on whether to retry a load, and how many milliseconds to wait first.
 */
package retry;

/** Whether to retry a load, and after how long. */
public final class RetryAction {
    public final boolean retry;
    public final long delayMs;

    public RetryAction(boolean retry, long delayMs) {
        this.retry = retry;
        this.delayMs = delayMs;
    }
}
