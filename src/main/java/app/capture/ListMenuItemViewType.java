/*
 * Reports AppCompat's ListMenuItemView class, resolved by name, as a LinearLayoutType view class.
 */
package app.capture;

import lookup.ClassLookup;

public final class ListMenuItemViewType extends LinearLayoutType {
   public final Class viewClass = ClassLookup.findClass("androidx.appcompat.view.menu.ListMenuItemView");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
