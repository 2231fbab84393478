/*
 * Narrows the auto-complete text view type to the AppCompat variant, whose class each instance
 * finds by name; the class stays open, so subclasses can narrow it again.
 */
package app.capture;

import R4.ReflectionUtils;

public class AppCompatAutoCompleteTextViewType extends AutoCompleteTextViewType {
    public final Class<?> autoCompleteTextView = ReflectionUtils.findClass(
        "androidx.appcompat.widget.AppCompatAutoCompleteTextView");

    @Override public Class<?> getViewClass() {
        return autoCompleteTextView;
    }
}
