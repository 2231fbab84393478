// Stand-in for AndroidX Fragment (androidx.fragment.app.SpecialEffectsController): runs the container changes of fragment operations.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/** Holds the operations still awaiting their container change. */
public abstract class SpecialEffectsController {
    public final List<Operation> awaiting = new ArrayList<>();

    /** Applies the container change of an operation that still awaits it. */
    public void a(Operation operation) {
        if (awaiting.remove(operation)) operation.applied = true;
    }

    /** One fragment state change. */
    public static class Operation {
        public boolean applied;
    }
}
