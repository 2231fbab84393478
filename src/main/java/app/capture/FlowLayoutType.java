/*
 * Reports the material FlowLayout class, looked up by name; ChipGroupType extends this handler.
 */
package app.capture;

import lookup.ClassLookup;
import viewtype.ViewGroupType;

public class FlowLayoutType extends ViewGroupType {
   public final Class viewClass = ClassLookup.findClass("com.google.android.material.internal.FlowLayout");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
