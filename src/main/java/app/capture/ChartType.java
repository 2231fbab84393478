/*
 * Matches MPAndroidChart's Chart class, found by name once per instance, under the view-group
 * handling.
 */
package app.capture;

import lookup.ClassLookup;
import viewtype.ViewGroupType;

/** MPAndroidChart charts family, looked up by name (null when the library is absent). */
public class ChartType extends ViewGroupType {
    public final Class<?> viewClass = ClassLookup.findClass("com.github.mikephil.charting.charts.Chart");

    @Override
    public Class<?> getViewClass() {
        return viewClass;
    }
}
