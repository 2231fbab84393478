/*
 * View-group type for the platform list view; the list-based types here extend it.
 */
package app.capture;

import android.widget.ListView;
import u4.ViewGroupType;

public class ListViewType extends ViewGroupType {
    public ListViewType() {
        super(0);
    }

    @Override public Class<?> getViewClass() {
        return ListView.class;
    }
}
