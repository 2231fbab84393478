/*
 * Holds shared RetryAction constants; the private constructor prevents instances.
 */
package loading;

import retry.RetryAction;

/** Common retry decisions. */
public final class RetryActions {
    /** Don't retry. */
    public static final RetryAction STOP = new RetryAction(false, 0);

    private RetryActions() {}
}
