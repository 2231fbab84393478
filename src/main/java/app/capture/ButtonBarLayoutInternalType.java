/*
 * Reports the internal platform ButtonBarLayout, resolved by name, as a LinearLayoutType view
 * class.
 */
package app.capture;

import lookup.ClassLookup;

public final class ButtonBarLayoutInternalType extends LinearLayoutType {
   public final Class viewClass = ClassLookup.findClass("com.android.internal.widget.ButtonBarLayout");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
