/*
 * Reuses LinearLayoutType's handling for the internal ListMenuItemView class, which is found by
 * name.
 */
package app.capture;

import R4.ReflectionUtils;

/**
 * Keeps LinearLayoutType handling but matches the class named below by string.
 */
public final class ListMenuItemViewInternalType extends LinearLayoutType {
    public final Class<?> listMenuItemView =
        ReflectionUtils.findClass("com.android.internal.view.menu.ListMenuItemView");

    /**
     * Returns whatever the name lookup resolved.
     */
    @Override public Class<?> getViewClass() {
        return listMenuItemView;
    }
}
