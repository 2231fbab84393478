/*
 * Describes the Material bottom navigation item as a frame-layout type, resolving its class by
 * name when the instance is built.
 */
package app.capture;

import R4.ReflectionUtils;

public final class BottomNavigationItemViewType extends FrameLayoutType {

    public final Class<?> bottomNavigationItemView =
        ReflectionUtils.findClass("com.google.android.material.bottomnavigation.BottomNavigationItemView");

    @Override public Class<?> getViewClass() {
        return bottomNavigationItemView;
    }
}
