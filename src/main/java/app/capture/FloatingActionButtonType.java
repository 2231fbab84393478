/*
 * Reports the material FloatingActionButton class, found by name, under the ImageButtonHandler
 * base.
 */
package app.capture;

import lookup.ClassLookup;

public final class FloatingActionButtonType extends ImageButtonHandler {
   public final Class viewClass = ClassLookup.findClass("com.google.android.material.floatingactionbutton.FloatingActionButton");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
