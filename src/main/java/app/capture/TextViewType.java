/*
 * Classifies TextView and its subclasses as TEXT on top of the root view handling.
 */
package app.capture;

import android.view.View;
import android.widget.TextView;

import model.ViewKind;

/** Text family: TextView and its subclasses. */
public class TextViewType extends handlers.ViewHandler {
    @Override
    public Class<?> getViewClass() {
        return TextView.class;
    }

    public TextViewType() {
    }

    /**
     * Forwards the int to the root handler's matching constructor.
     */
    public TextViewType(int unused) {
        super(unused);
    }

    @Override
    public ViewKind getViewType(View view) {
        return ViewKind.TEXT;
    }
}
