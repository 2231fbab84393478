/*
 * Reports the AppCompat search view class, looked up by name, as a compat linear-layout type.
 */
package app.capture;

import R4.ReflectionUtils;

public final class SearchViewType extends LinearLayoutCompatType {
    public final Class<?> searchView = ReflectionUtils.findClass("androidx.appcompat.widget.SearchView");

    @Override public Class<?> getViewClass() {
        return searchView;
    }
}
