/*
 * Reports the AppCompat ActionBarOverlayLayout class, looked up by name per instance, as this
 * ViewGroupType's view class.
 */
package app.capture;

import lookup.ClassLookup;
import viewtype.ViewGroupType;

public final class ActionBarOverlayLayoutType extends ViewGroupType {
   public final Class viewClass = ClassLookup.findClass("androidx.appcompat.widget.ActionBarOverlayLayout");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
