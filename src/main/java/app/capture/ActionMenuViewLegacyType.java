/*
 * Reports the platform ActionMenuView class, found by name, as a LinearLayoutType view class.
 */
package app.capture;

import lookup.ClassLookup;

public final class ActionMenuViewLegacyType extends LinearLayoutType {
   public final Class viewClass = ClassLookup.findClass("android.widget.ActionMenuView");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
