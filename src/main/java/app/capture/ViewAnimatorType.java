/*
 * Maps the platform view animator onto the frame-layout type, referencing its class directly.
 */
package app.capture;

import android.widget.ViewAnimator;

public class ViewAnimatorType extends FrameLayoutType {
    public ViewAnimatorType() {
        super(0);
    }

    @Override public Class<?> getViewClass() {
        return ViewAnimator.class;
    }
}
