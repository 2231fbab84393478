/*
 * Supplies the AppCompat action bar context view class as a view-group type, looking the class up
 * by name when an instance is built.
 */
package app.capture;

import R4.ReflectionUtils;
import u4.ViewGroupType;

public final class ActionBarContextViewType extends ViewGroupType {

    public final Class<?> actionBarContextView =
        ReflectionUtils.findClass("androidx.appcompat.widget.ActionBarContextView");

    @Override public Class<?> getViewClass() {
        return actionBarContextView;
    }
}
