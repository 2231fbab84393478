/*
 * Base view-group type for the platform frame layout; several types here extend it and override
 * the class it reports with their own.
 */
package app.capture;

import android.widget.FrameLayout;
import u4.ViewGroupType;

public class FrameLayoutType extends ViewGroupType {
    public FrameLayoutType() {
        super(0);
    }

    @Override public Class<?> getViewClass() {
        return FrameLayout.class;
    }

    // The argument is ignored.
    public FrameLayoutType(int i) {
        super(0);
    }
}
