/*
 * Reports the material BaselineLayout class, looked up by name, as this ViewGroupType handler's
 * view class.
 */
package app.capture;

import lookup.ClassLookup;
import viewtype.ViewGroupType;

public final class BaselineLayoutType extends ViewGroupType {
   public final Class viewClass = ClassLookup.findClass("com.google.android.material.internal.BaselineLayout");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
