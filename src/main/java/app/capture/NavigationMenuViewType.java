/*
 * Reports the material NavigationMenuView class, resolved by name, as a RecyclerViewType view
 * class.
 */
package app.capture;

import lookup.ClassLookup;

public final class NavigationMenuViewType extends RecyclerViewType {
   public final Class viewClass = ClassLookup.findClass("com.google.android.material.internal.NavigationMenuView");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
