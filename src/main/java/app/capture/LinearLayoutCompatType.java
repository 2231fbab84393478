/*
 * Reports AppCompat's LinearLayoutCompat, found by name; action-menu and navigation item handlers
 * build on it.
 */
package app.capture;

import lookup.ClassLookup;
import viewtype.ViewGroupType;

public class LinearLayoutCompatType extends ViewGroupType {
   public final Class viewClass = ClassLookup.findClass("androidx.appcompat.widget.LinearLayoutCompat");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
