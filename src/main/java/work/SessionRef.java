/*
 * onFailure needs owner.target to be a Controller, or the cast throws ClassCastException. It
 * passes code 0, the throwable's message and the throwable itself to fail.
 */
package work;

import app.ui.DispatchHolder;
import codec.Controller;

/** Outcome of a submitted input buffer: nothing on success, the encoder fails otherwise. */
public class SessionRef {
    private final DispatchHolder owner;
    public final int kind;

    public SessionRef(DispatchHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onSuccess(Object result) {
    }

    public void onFailure(Throwable t) {
        ((Controller) owner.target).fail(0, t.getMessage(), t);
    }
}
