/*
 * Overrides the list view type so it reports the AppCompat drop-down list class, found by name;
 * the class is left open for subclassing.
 */
package app.capture;

import R4.ReflectionUtils;

public class DropDownListViewType extends ListViewType {
    public final Class<?> dropDownListView =
        ReflectionUtils.findClass("androidx.appcompat.widget.DropDownListView");

    @Override public Class<?> getViewClass() {
        return dropDownListView;
    }
}
