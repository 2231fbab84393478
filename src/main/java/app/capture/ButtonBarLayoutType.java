/*
 * Reports the AppCompat ButtonBarLayout, resolved by name, as a LinearLayoutType view class.
 */
package app.capture;

import lookup.ClassLookup;

public final class ButtonBarLayoutType extends LinearLayoutType {
   public final Class viewClass = ClassLookup.findClass("androidx.appcompat.widget.ButtonBarLayout");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
