/*
 * Reports the platform's internal numeric text view class, looked up by name, as a text view type.
 */
package app.capture;

import R4.ReflectionUtils;

public final class NumericTextViewType extends TextViewType {
    public final Class<?> numericTextView = ReflectionUtils.findClass("com.android.internal.widget.NumericTextView");

    @Override public Class<?> getViewClass() {
        return numericTextView;
    }
}
