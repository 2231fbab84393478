/*
 * Reports AppCompat's Toolbar class, looked up by name, as a ViewGroupType view class.
 */
package app.capture;

import lookup.ClassLookup;
import viewtype.ViewGroupType;

public final class ToolbarType extends ViewGroupType {
   public final Class viewClass = ClassLookup.findClass("androidx.appcompat.widget.Toolbar");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
