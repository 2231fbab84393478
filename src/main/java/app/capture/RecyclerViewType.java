/*
 * Matches AndroidX RecyclerView, found by name, under the view-group handling.
 */
package app.capture;

import lookup.ClassLookup;
import viewtype.ViewGroupType;

/** AndroidX RecyclerView family, looked up by name (null when the library is absent). */
public class RecyclerViewType extends ViewGroupType {
    public final Class<?> viewClass = ClassLookup.findClass("androidx.recyclerview.widget.RecyclerView");

    @Override
    public Class<?> getViewClass() {
        return viewClass;
    }
}
