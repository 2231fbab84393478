/*
 * Reuses LinearLayoutCompatType's handling for the AppCompat AlertDialogLayout class, which is
 * found by name at construction.
 */
package app.capture;

import R4.ReflectionUtils;

public final class AlertDialogLayoutCompatType extends LinearLayoutCompatType {
    /**
     * Keeps LinearLayoutCompatType handling but matches the class named below by string.
     */
    public final Class<?> alertDialogLayout =
        ReflectionUtils.findClass("androidx.appcompat.widget.AlertDialogLayout");

    @Override public Class<?> getViewClass() {
        // The match depends on what ReflectionUtils resolved for that name.
        return alertDialogLayout;
    }
}
