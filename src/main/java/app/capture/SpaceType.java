/*
 * Registers the platform space widget as a plain view type rather than a view-group type.
 */
package app.capture;

import android.widget.Space;
import u4.ViewType;

public final class SpaceType extends ViewType {
    @Override public Class<?> getViewClass() {
        return Space.class;
    }

    public SpaceType() {
        super(0);
    }
}
