/*
 * A callback pair: onSuccess gets the acquired buffer, and onBufferError gets the failure.
 */
package support;

/** Settles an acquired buffer or its failure. */
public interface Settable {
    void onSuccess(Object value);

    void onBufferError(Throwable error);
}
