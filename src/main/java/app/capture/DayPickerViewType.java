/*
 * Exposes the platform's day picker view as a view-group type, with its class looked up by name.
 */
package app.capture;

import R4.ReflectionUtils;
import u4.ViewGroupType;

public final class DayPickerViewType extends ViewGroupType {

    public final Class<?> dayPickerView = ReflectionUtils.findClass("android.widget.DayPickerView");

    @Override public Class<?> getViewClass() {
        return dayPickerView;
    }
}
