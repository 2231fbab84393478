/*
 * Describes compound buttons for the wireframe. It collects the parts TextView handling already
 * finds, then adds the button drawable. If that drawable has not been laid out yet, it is given
 * bounds from its intrinsic size first.
 */
package app.capture;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;

import model.PointerSegment;
import util.ListUtils;

/** Compound button family: its parts are the background and foreground, then the button drawable. */
public class CompoundButtonType extends ButtonType {
    /**
     * Default constructor, used by the registry list.
     */
    public CompoundButtonType() {
    }

    /**
     * The int argument is ignored.
     */
    public CompoundButtonType(int unused) {
    }

    @Override
    public Class<?> getViewClass() {
        return CompoundButton.class;
    }

    @Override
    public void collectChildren(View view, ArrayList<PointerSegment> children) {
        // Order matters: inherited parts come first and the button drawable is added last.
        super.collectChildren(view, children);
        addSwitchParts(view, children);
    }

    /** Adds the check mark drawable of a compound button. */
    public void addSwitchParts(View view, ArrayList<PointerSegment> segments) {
        // Any view that is not a CompoundButton adds nothing.
        Drawable button = view instanceof CompoundButton ? ((CompoundButton) view).getButtonDrawable() : null;
        if (button != null) {
            // Example: view height 48 and intrinsic 24 by 32 give top = 8, so bounds (0, 8, 24,
            // 40). This changes the drawable's own bounds.
            if (button.getBounds().isEmpty()) {
                // Placed as the button draws it: at the start, centred vertically.
                int top = (view.getHeight() - button.getIntrinsicHeight()) / 2;
                button.setBounds(0, top, button.getIntrinsicWidth(), top + button.getIntrinsicHeight());
            }
            // toSegment gives null for an invisible or empty drawable.
            ListUtils.addItem(segments, DrawableUtils.toSegment(button, null));
        }
    }
}
