/*
 * Overrides the button type so it reports the AppCompat button class, looked up by its name.
 */
package app.capture;

import R4.ReflectionUtils;

public class AppCompatButtonType extends ButtonType {
    public final Class<?> appCompatButton =
        ReflectionUtils.findClass("androidx.appcompat.widget.AppCompatButton");

    @Override public Class<?> getViewClass() {
        return appCompatButton;
    }
}
