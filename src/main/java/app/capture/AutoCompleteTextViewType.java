/*
 * Treats the platform auto-complete text view as an edit-text type, referencing its class directly
 * rather than by name.
 */
package app.capture;

import android.widget.AutoCompleteTextView;

public class AutoCompleteTextViewType extends EditTextType {

    public AutoCompleteTextViewType() {
        super(0);
    }

    @Override public Class<?> getViewClass() {
        return AutoCompleteTextView.class;
    }
}
