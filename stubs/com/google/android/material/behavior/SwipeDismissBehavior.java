// Stand-in for Material Components (com.google.android.material.behavior.SwipeDismissBehavior): swipe-to-dismiss settings.
package com.google.android.material.behavior;

import android.view.View;

/** Lets a view be swiped away; d is the direction (0 start to end, 1 end to start, 2 any). */
public class SwipeDismissBehavior<V extends View> {
    public int d = 2;
    /** Told when a view is dismissed; may be null. */
    public OnDismissListener listener;

    /** Receives the dismissed view. */
    public interface OnDismissListener {
        void onDismiss(View view);
    }

    /** Whether the view can be swiped away; any view can by default. */
    public boolean r(View view) {
        return true;
    }
}
