/*
 * Reports the material TabLayout's nested TabView class, found by name, as a LinearLayoutType view
 * class.
 */
package app.capture;

import lookup.ClassLookup;

public final class TabViewType extends LinearLayoutType {
   public final Class viewClass = ClassLookup.findClass("com.google.android.material.tabs.TabLayout$TabView");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
