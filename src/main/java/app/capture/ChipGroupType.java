/*
 * Reports the material ChipGroup class, looked up by name, as a subclass of the FlowLayout
 * handler.
 */
package app.capture;

import lookup.ClassLookup;

public final class ChipGroupType extends FlowLayoutType {
   public final Class viewClass = ClassLookup.findClass("com.google.android.material.chip.ChipGroup");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
