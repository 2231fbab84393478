/*
 * Reports the internal DecorView class, resolved by name, as this ViewGroupType handler's view
 * class.
 */
package app.capture;

import lookup.ClassLookup;
import viewtype.ViewGroupType;

public final class DecorViewType extends ViewGroupType {
   public final Class viewClass = ClassLookup.findClass("com.android.internal.policy.DecorView");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
