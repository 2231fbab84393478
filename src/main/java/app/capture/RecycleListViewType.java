/*
 * Reports the AppCompat alert dialog's nested recycle list view class, found by its binary name,
 * as a list view type.
 */
package app.capture;

import R4.ReflectionUtils;

public final class RecycleListViewType extends ListViewType {

    public final Class<?> recycleListView =
        ReflectionUtils.findClass("androidx.appcompat.app.AlertController$RecycleListView");

    @Override public Class<?> getViewClass() {
        return recycleListView;
    }
}
