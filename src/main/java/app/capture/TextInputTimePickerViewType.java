/*
 * Describes the platform's text-input time picker view as a relative-layout type, with its class
 * looked up by name.
 */
package app.capture;

import R4.ReflectionUtils;

public final class TextInputTimePickerViewType extends RelativeLayoutType {

    public final Class<?> textInputTimePickerView =
        ReflectionUtils.findClass("android.widget.TextInputTimePickerView");

    @Override public Class<?> getViewClass() {
        return textInputTimePickerView;
    }
}
