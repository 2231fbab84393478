/*
 * Reports the Compose RippleContainer class, looked up by name, as a ViewGroupType view class.
 */
package app.capture;

import lookup.ClassLookup;
import viewtype.ViewGroupType;

public final class RippleContainerType extends ViewGroupType {
   public final Class viewClass = ClassLookup.findClass("androidx.compose.material.ripple.RippleContainer");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
