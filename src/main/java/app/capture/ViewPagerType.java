package app.capture;

import lookup.ClassLookup;
import viewtype.ViewGroupType;

/** AndroidX ViewPager family, looked up by name (null when the library is absent). */
public class ViewPagerType extends ViewGroupType {
    public final Class<?> viewClass = ClassLookup.findClass("androidx.viewpager.widget.ViewPager");

    @Override
    public Class<?> getViewClass() {
        return viewClass;
    }
}
