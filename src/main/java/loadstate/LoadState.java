/*
 * A process-wide static flag, starting true, with a static object for callers to synchronize on.
 */
package loadstate;

/** Whether loading is allowed, read and written under lock. */
public final class LoadState {
    public static final Object lock = new Object();
    public static boolean enabled = true;

    private LoadState() {}
}
