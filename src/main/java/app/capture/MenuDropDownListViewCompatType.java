/*
 * Reuses DropDownListViewType's handling for AppCompat's MenuDropDownListView, which is found by
 * name at construction.
 */
package app.capture;

import R4.ReflectionUtils;

public final class MenuDropDownListViewCompatType extends DropDownListViewType {

    /**
     * The name uses the nested form, with '$' separating MenuPopupWindow and its inner class.
     */
    public final Class<?> menuDropDownListView =
        ReflectionUtils.findClass("androidx.appcompat.widget.MenuPopupWindow$MenuDropDownListView");

    @Override public Class<?> getViewClass() {
        return menuDropDownListView;
    }
}
