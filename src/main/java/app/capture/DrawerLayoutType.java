/*
 * Matches AndroidX DrawerLayout, found by name per instance, under the view-group handling.
 */
package app.capture;

import lookup.ClassLookup;
import viewtype.ViewGroupType;

/** AndroidX DrawerLayout family, looked up by name (null when the library is absent). */
public class DrawerLayoutType extends ViewGroupType {
    public final Class<?> viewClass = ClassLookup.findClass("androidx.drawerlayout.widget.DrawerLayout");

    @Override
    public Class<?> getViewClass() {
        return viewClass;
    }
}
