/*
 * Classifies Button and its subclasses as BUTTON while keeping TextViewType's handling.
 */
package app.capture;

import android.view.View;
import android.widget.Button;

import model.ViewKind;

/** Button family. */
public class ButtonType extends TextViewType {
    @Override
    public Class<?> getViewClass() {
        return Button.class;
    }

    @Override
    public ViewKind getViewType(View view) {
        // Returns BUTTON for every view handled, whatever its contents.
        return ViewKind.BUTTON;
    }
}
