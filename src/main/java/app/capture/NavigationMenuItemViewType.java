/*
 * Reports the material NavigationMenuItemView class as a LinearLayoutCompatType view class.
 */
package app.capture;

import lookup.ClassLookup;

public final class NavigationMenuItemViewType extends LinearLayoutCompatType {
   public final Class viewClass;

   public NavigationMenuItemViewType() {
      // The ForegroundLinearLayout lookup result is not kept.
      ClassLookup.findClass("com.google.android.material.internal.ForegroundLinearLayout");
      // Resolved on each construction, after the ForegroundLinearLayout lookup; getViewClass
      // returns this value.
      this.viewClass = ClassLookup.findClass("com.google.android.material.internal.NavigationMenuItemView");
   }

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
