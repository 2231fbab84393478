/*
 * Overrides the recycler view type with ViewPager2's nested recycler implementation, whose class
 * each instance resolves by its binary name.
 */
package app.capture;

import R4.ReflectionUtils;

public final class RecyclerViewImplType extends RecyclerViewType {

    public final Class<?> recyclerViewImpl =
        ReflectionUtils.findClass("androidx.viewpager2.widget.ViewPager2$RecyclerViewImpl");

    @Override public Class<?> getViewClass() {
        return recyclerViewImpl;
    }
}
