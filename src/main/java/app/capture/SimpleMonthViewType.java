/*
 * Reports the platform SimpleMonthView class, found by name, as a plain ViewType rather than a
 * group.
 */
package app.capture;

import lookup.ClassLookup;
import viewtype.ViewType;

public final class SimpleMonthViewType extends ViewType {
   public final Class viewClass = ClassLookup.findClass("android.widget.SimpleMonthView");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
