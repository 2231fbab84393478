/*
 * Reports the FixedDrawerLayout class, looked up by name, as a DrawerLayoutType view class.
 */
package app.capture;

import lookup.ClassLookup;

public final class FixedDrawerLayoutType extends DrawerLayoutType {
   public final Class viewClass = ClassLookup.findClass("androidx.drawerlayout.widget.FixedDrawerLayout");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
