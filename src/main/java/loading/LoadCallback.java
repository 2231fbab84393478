/*
 * Reports a finished load or transfer with its start and end values.
 */
package loading;

/** Told when a load ends. */
public interface LoadCallback {
    void onLoadEnd(Loadable loadable, long start, long end);

    void onTransferEnd(Loadable loadable, long start, long end, boolean released);
}
