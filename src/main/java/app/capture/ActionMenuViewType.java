/*
 * Reports the AppCompat ActionMenuView class, found by name, on top of the LinearLayoutCompat
 * handler.
 */
package app.capture;

import lookup.ClassLookup;

public final class ActionMenuViewType extends LinearLayoutCompatType {
   public final Class viewClass = ClassLookup.findClass("androidx.appcompat.widget.ActionMenuView");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
