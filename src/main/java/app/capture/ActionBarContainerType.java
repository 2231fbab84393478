/*
 * Describes the AppCompat action bar container as a frame-layout type, resolving its class by name
 * when each instance is built.
 */
package app.capture;

import R4.ReflectionUtils;

public final class ActionBarContainerType extends FrameLayoutType {

    public final Class<?> actionBarContainer =
        ReflectionUtils.findClass("androidx.appcompat.widget.ActionBarContainer");

    @Override public Class<?> getViewClass() {
        return actionBarContainer;
    }
}
