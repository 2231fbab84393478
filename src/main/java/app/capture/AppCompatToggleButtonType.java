/*
 * Overrides the toggle button type so it reports the AppCompat toggle button class, which each
 * instance looks up by name.
 */
package app.capture;

import R4.ReflectionUtils;

public final class AppCompatToggleButtonType extends ToggleButtonType {
    public final Class<?> appCompatToggleButton =
        ReflectionUtils.findClass("androidx.appcompat.widget.AppCompatToggleButton");

    @Override public Class<?> getViewClass() {
        return appCompatToggleButton;
    }
}
