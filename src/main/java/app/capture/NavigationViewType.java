/*
 * Reports the material NavigationView class, found by name, on top of the ScrimInsetsFrameLayout
 * handler.
 */
package app.capture;

import lookup.ClassLookup;

public final class NavigationViewType extends ScrimInsetsFrameLayoutType {
   public final Class viewClass = ClassLookup.findClass("com.google.android.material.navigation.NavigationView");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
