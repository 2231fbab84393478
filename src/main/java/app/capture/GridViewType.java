/*
 * Maps the platform grid view class directly onto the view-group type.
 */
package app.capture;

import android.widget.GridView;
import u4.ViewGroupType;

public final class GridViewType extends ViewGroupType {
    @Override public Class<?> getViewClass() {
        return GridView.class;
    }

    public GridViewType() {
        super(0);
    }
}
