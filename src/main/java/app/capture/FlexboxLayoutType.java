/*
 * Reports the FlexboxLayout class, resolved by name, as the view class of a plain ViewGroupType
 * handler.
 */
package app.capture;

import lookup.ClassLookup;
import viewtype.ViewGroupType;

public final class FlexboxLayoutType extends ViewGroupType {
   public final Class viewClass = ClassLookup.findClass("com.google.android.flexbox.FlexboxLayout");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
