/*
 * Reports the SwipeRefreshLayout class, resolved by name, so it is handled as a ViewGroupType.
 */
package app.capture;

import lookup.ClassLookup;
import viewtype.ViewGroupType;

public final class SwipeRefreshLayoutType extends ViewGroupType {
   public final Class viewClass = ClassLookup.findClass("androidx.swiperefreshlayout.widget.SwipeRefreshLayout");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
