/*
 * A two-outcome callback; onFailure may receive a null throwable.
 */
package futures

/** Told when a future succeeds or fails. */
interface ResultCallback<T> {
    fun onSuccess(result: T)

    fun onFailure(t: Throwable?)
}
