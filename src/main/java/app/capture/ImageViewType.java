/*
 * Classifies ImageView and its subclasses as IMAGE on top of the root view handling.
 */
package app.capture;

import android.view.View;
import android.widget.ImageView;

import model.ViewKind;

/** Image family: ImageView and its subclasses. */
public class ImageViewType extends handlers.ViewHandler {
    @Override
    public Class<?> getViewClass() {
        return ImageView.class;
    }

    @Override
    public ViewKind getViewType(View view) {
        return ViewKind.IMAGE;
    }
}
