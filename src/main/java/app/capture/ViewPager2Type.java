/*
 * Exposes the AndroidX ViewPager2 class, resolved by name for each instance, as a view-group type.
 */
package app.capture;

import R4.ReflectionUtils;
import u4.ViewGroupType;

public final class ViewPager2Type extends ViewGroupType {

    public final Class<?> viewPager2 = ReflectionUtils.findClass("androidx.viewpager2.widget.ViewPager2");

    @Override public Class<?> getViewClass() {
        return viewPager2;
    }
}
